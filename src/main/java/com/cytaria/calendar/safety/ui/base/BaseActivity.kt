package com.cytaria.calendar.safety.ui.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gzh.base.yuts.YIActivityUtil

/**
 * Sets the layout, then calls initView and initData. Each screen is kept in YIActivityUtil, so
 * popAllActivity() closes the app's screens.
 */
abstract class BaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initView, which finds its views in that layout.
        setContentView(setLayoutId())
        // Registered on every create, so popAllActivity() also closes this screen.
        YIActivityUtil.getInstance().addActivity(this)
        initView(savedInstanceState)
        initData()
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()
}
