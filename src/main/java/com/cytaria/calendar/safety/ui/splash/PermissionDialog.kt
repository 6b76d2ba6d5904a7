package com.cytaria.calendar.safety.ui.splash

import android.app.AlertDialog
import android.content.Context

/** Tells why the storage permission is asked for. */
class PermissionDialog(context: Context, type: String) : AlertDialog(context) {
    /**
     * Message only, with no buttons, so back or an outside tap closes it.
     */
    init {
        setMessage("存储权限用于保存日历与天气数据。")
    }
}
