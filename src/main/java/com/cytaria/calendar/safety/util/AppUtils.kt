package com.cytaria.calendar.safety.util

import com.cytaria.calendar.safety.app.PAMyApplication

object AppUtils {
    /** The version name of the installed package, "" when it has none. */
    fun getAppVersionName(): String {
        val context = PAMyApplication.getContext()
        // Flag 0 asks for no extra package data, since only versionName is read.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
