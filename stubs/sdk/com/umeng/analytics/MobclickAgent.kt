// Stand-in for the analytics SDK's events (not served): logs each event under the tag MobclickAgent.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    enum class PageMode { AUTO }

    /**
     * Ignores the mode, unlike Umeng's SDK, which applies it.
     */
    fun setPageCollectionMode(mode: PageMode) {}

    fun onEvent(context: Context, eventId: String) = Log.i("MobclickAgent", eventId)
}
