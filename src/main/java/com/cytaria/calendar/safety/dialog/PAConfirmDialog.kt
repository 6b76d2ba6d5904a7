package com.cytaria.calendar.safety.dialog

import android.app.Activity
import android.app.AlertDialog

/** A message with 确定, which runs onSure, and 取消. */
open class PAConfirmDialog(activity: Activity, message: String) : AlertDialog(activity) {
    /**
     * Null until a subclass sets it. While it is null, 确定 and 取消 only close the dialog.
     */
    protected var onSure: (() -> Unit)? = null

    init {
        setMessage(message)
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> onSure?.invoke() }
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
