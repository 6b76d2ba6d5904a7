// Stand-in, under the name the code uses, for the receiver of ResultMapper (not served): resolves an
// instance by its class, one per class.
package u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9f15u7229u7c3e

import kotlin.reflect.KClass

class u8836u9c45u9f15 {
    private val instances = mutableMapOf<KClass<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> 籲蠶鱅矡(clazz: KClass<T>, qualifier: Any?, parameters: Any?): T =
        instances.getOrPut(clazz) { clazz.java.getDeclaredConstructor().newInstance() } as T
}
