// Stand-in for the maker's base SDK (not served): keeps its config, answers the config request at
// once on the main thread, shows no splash ad, and logs each report under the tag YSky.
package com.gzh.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gzh.base.mode.YConfigs
import com.gzh.base.yok.YOkCallBack

object YSky {
    private const val TAG = "YSky"
    private var configs: YConfigs? = null

    fun init(configs: YConfigs) {
        this.configs = configs
        Log.i(TAG, "init ${configs.appSource} ${configs.appChannel}")
    }

    fun reqYFirstSerConfig(callBack: YOkCallBack, newApi: Boolean) {
        Handler(Looper.getMainLooper()).post { callBack.onOk() }
    }

    fun getYIsShow() = false

    fun isYTagApp() = false

    fun isYMarker() = false

    fun isYBjFileExistx() = false

    fun writeYBjFilex(context: Context) {}

    fun deviceYActive() = Log.i(TAG, "deviceYActive")

    fun reqYReportActivity(type: String) = Log.i(TAG, "reqYReportActivity $type")
}
