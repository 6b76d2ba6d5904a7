package com.cytaria.calendar.safety.vm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Jobs from launchOnUI share viewModelScope, so clearing the view model cancels them all together.
 */
open class PABaseViewModel : ViewModel() {
    /** Runs block on the main thread until it ends or the view model is cleared. */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
