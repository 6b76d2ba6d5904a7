// Stand-in for the analytics SDK (not served): logs its start under the tag UMConfigure.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun preInit(context: Context, appKey: String, channel: String) = Log.i("UMConfigure", "preInit $channel")

    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String) =
        Log.i("UMConfigure", "init $channel")

    /**
     * Ignored here, unlike Umeng's SDK.
     */
    fun setProcessEvent(enabled: Boolean) {}
}
