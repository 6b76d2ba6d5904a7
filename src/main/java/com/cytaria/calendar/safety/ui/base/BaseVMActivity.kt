/*
 * Adds a view model to BaseActivity. initVM and then startObserve run only after super.onCreate
 * has already called initView and initData, so those two must not read mViewModel.
 */
package com.cytaria.calendar.safety.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

abstract class BaseVMActivity<VM : ViewModel> : BaseActivity() {
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = initVM()
        startObserve()
    }

    abstract fun initVM(): VM

    abstract fun startObserve()
}
