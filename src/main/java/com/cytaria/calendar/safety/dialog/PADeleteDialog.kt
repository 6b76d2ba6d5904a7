package com.cytaria.calendar.safety.dialog

import android.app.Activity

/** Type 0 asks to delete the account, type 1 confirms it. */
class PADeleteDialog(activity: Activity, type: Int) : PAConfirmDialog(
    activity, if (type == 0) "注销账号将清除本机保存的城市与设置，确定申请注销吗？" else "注销后无法恢复，确定注销吗？"
) {
    interface OnClickListen {
        fun onClickAgree()
    }

    fun setSureListen(listen: OnClickListen) {
        // Replaces any earlier listener, so only the last one set runs on 确定.
        onSure = listen::onClickAgree
    }
}
