// Stand-in for the push SDK (not served): logs its start under the tag JPushInterface.
package cn.jpush.android.api

import android.content.Context
import android.util.Log

object JPushInterface {
    fun init(context: Context) = Log.i("JPushInterface", "init")
}
