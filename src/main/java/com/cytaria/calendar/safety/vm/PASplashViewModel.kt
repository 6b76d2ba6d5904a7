/*
 * Splash view model that adds nothing to PABaseViewModel; Koin's appModule creates it.
 */
package com.cytaria.calendar.safety.vm

import com.cytaria.calendar.safety.vm.base.PABaseViewModel

class PASplashViewModel : PABaseViewModel()
