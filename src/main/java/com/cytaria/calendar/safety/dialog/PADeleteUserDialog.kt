/*
 * A PAConfirmDialog that asks to revoke the agreement. 确定 calls onClickSure of the last listener
 * set, or does nothing if none is set; 取消 only closes it.
 */
package com.cytaria.calendar.safety.dialog

import android.app.Activity

/** Asks to revoke the privacy agreement. */
class PADeleteUserDialog(activity: Activity) : PAConfirmDialog(activity, "撤销协议后将退出应用，确定撤销吗？") {
    interface OnClickListen {
        fun onClickSure()
    }

    fun setSureListen(listen: OnClickListen) {
        onSure = listen::onClickSure
    }
}
