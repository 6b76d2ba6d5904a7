/*
 * Shows the agreement dialog. 同意 calls onAgree and 不同意 calls onDelay, so the caller learns the
 * choice only through the callback.
 */
package com.cytaria.calendar.safety.ui.splash

import android.app.Activity
import android.app.AlertDialog

object AgreementDialog {
    interface AgreementCallBack {
        fun onAgree()

        fun onDelay()
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog without a
     * choice.
     */
    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读《用户协议》与《隐私政策》。同意后，应用将启动统计与推送服务，并按你授予的权限获取位置，为你提供所在城市的天气。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> callBack.onAgree() }
            .setNegativeButton("不同意") { _, _ -> callBack.onDelay() }
            .show()
    }
}
