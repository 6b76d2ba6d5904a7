// Stand-in, under the name the code uses, for the permission request library (not served): tells
// for each permission asked whether the app holds it.
package u7ac8u7229.u7229u98b1.u8836u9c45u9f15

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class u9b1au9b1au9dd9u8c9cu7c72(private val activity: FragmentActivity) {
    class Grant(val name: String, val 鬚鬚鷙貜籲: Boolean)

    inner class Request(private val names: Array<out String>) {
        fun 鬚竈齇竈矡糴(onNext: (Grant) -> Unit) = names.forEach {
            onNext(Grant(it, ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED))
        }
    }

    fun 貜鬚鷙(vararg names: String) = Request(names)
}
