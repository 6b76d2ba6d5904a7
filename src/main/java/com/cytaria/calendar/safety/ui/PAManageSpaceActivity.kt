/*
 * Shows the activity_manage_space layout through BaseActivity; its view and data setup hooks do
 * nothing further.
 */
package com.cytaria.calendar.safety.ui

import android.os.Bundle
import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.ui.base.BaseActivity

class PAManageSpaceActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_manage_space


    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }
}
