/*
 * Shows an about screen with a fixed title, the app version prefixed by V, and a back arrow that
 * closes the activity.
 */
package com.cytaria.calendar.safety.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.ui.base.BaseActivity
import com.cytaria.calendar.safety.util.AppUtils
import com.cytaria.calendar.safety.util.StatusBarUtil

class PAAboutUsActivity : BaseActivity() {


    /**
     * BaseActivity uses this layout, so the views looked up in initData and initView must exist in
     * it.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_about_us
    }
    override fun initData() {

        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarUtil.darkMode(this, false)

        findViewById<TextView>(R.id.tv_title).text = "关于我们"

        // For a version name of 1.2.0, the label reads V1.2.0.
        findViewById<TextView>(R.id.tv_version).text = "V${AppUtils.getAppVersionName()}"
    }

    override fun initView(savedInstanceState: Bundle?) {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

    }
}
