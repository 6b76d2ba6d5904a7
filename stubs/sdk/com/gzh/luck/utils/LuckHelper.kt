// Stand-in for the maker's luck SDK (not served): logs its start under the tag LuckHelper.
package com.gzh.luck.utils

import android.app.Activity
import android.content.Context
import android.util.Log

object LuckHelper {
    fun init(context: Context, appId: String, appSecret: String) = Log.i("LuckHelper", "init")

    fun preLoad(activity: Activity) {}
}
