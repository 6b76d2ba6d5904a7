// Stand-in, under the name the code uses, for the second parameter of ResultMapper (not served).
package u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9f15u8836u9c45u7229u9b1au8836u9b1a

class u8836u9c45u9f15
