// Stand-in, under the name the code uses, for the app-log SDK (not served): keeps its config and
// logs its start under the tag AppLog.
package u7ac8u7229.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15

import android.content.Context
import android.util.Log

object u8836u9c45u9f15 {
    private var config: u9b1au8836u77e1u7cf4_2? = null

    fun 簾齇癵(enabled: Boolean) {}

    fun 蠶爩竈糴鬚籲鬚(context: Context, config: u9b1au8836u77e1u7cf4_2) {
        this.config = config
        Log.i("AppLog", "init ${config.channel}")
    }
}
