// Stand-in for the maker's activity stack (not served): the screens added, all closed at once.
package com.gzh.base.yuts

import android.app.Activity

object YIActivityUtil {
    private val activities = mutableListOf<Activity>()

    fun getInstance() = this

    fun addActivity(activity: Activity) {
        if (activity !in activities) activities.add(activity)
    }

    fun popAllActivity() {
        activities.forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }
}
