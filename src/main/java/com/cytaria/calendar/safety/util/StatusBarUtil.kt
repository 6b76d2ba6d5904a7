package com.cytaria.calendar.safety.util

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtil {
    /** Pads view by the status bar's height, so its content sits below the bar. */
    fun setPaddingSmart(activity: Activity, view: View?) = ImmersionBar.setTitleBar(activity, view)

    /**
     * dark true draws dark status bar icons. init applies the setting.
     */
    fun darkMode(activity: Activity, dark: Boolean) =
        ImmersionBar.with(activity).statusBarDarkFont(dark).init()
}
