/*
 * Feedback screen that reuses the about-us layout: it pads the top bar below the status bar, sets
 * the title to 意见反馈 and closes on back. It loads no data.
 */
package com.cytaria.calendar.safety.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.ui.base.BaseActivity
import com.cytaria.calendar.safety.util.StatusBarUtil

class PAFeedbackActivity : BaseActivity() {
    override fun setLayoutId() = R.layout.activity_about_us

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<View>(R.id.rl_top))
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
