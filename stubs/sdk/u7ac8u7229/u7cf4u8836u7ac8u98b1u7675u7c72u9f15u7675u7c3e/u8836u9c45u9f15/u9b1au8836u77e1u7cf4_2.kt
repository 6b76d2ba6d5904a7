// Stand-in, under the name the code uses, for the app-log SDK's config (not served).
package u7ac8u7229.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15

class u9b1au8836u77e1u7cf4_2(val appId: String, val channel: String) {
    private var mode = 0
    private var enabled = false

    fun 龘鼕糴(mode: Int) {
        this.mode = mode
    }

    fun 鬚貜簾鼕貜(enabled: Boolean) {
        this.enabled = enabled
    }
}
