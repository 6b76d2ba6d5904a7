// Stand-in for the ad SDK (not served; no ads are shown here): logs its start under the tag PAAdCore.
package app.ad.sdk

import android.content.Context
import android.util.Log

object PAAdCore {
    fun setLogEnabled(enabled: Boolean) {}

    fun init(context: Context, config: PAAdConfig) = Log.i("PAAdCore", "init ${config.channel}")
}
