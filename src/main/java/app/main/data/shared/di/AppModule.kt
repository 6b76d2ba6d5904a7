/*
 * Koin module that provides one shared WeatherRepository and creates the splash and weather view
 * models; PAWeatherViewModel gets that repository through get().
 */
package app.main.data.shared.di

import app.weather.remote.data.repository.WeatherRepository
import com.cytaria.calendar.safety.vm.PASplashViewModel
import com.cytaria.calendar.safety.vm.PAWeatherViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    single { WeatherRepository() }
    viewModel { PASplashViewModel() }
    viewModel { PAWeatherViewModel(get()) }
}
