/*
 * Checks single parts on their own: the city list adapter, the fragment pager adapter, the weather
 * view model, the wake receiver and push components, and ResultMapper. Each test builds only the
 * host it needs, such as a bare FragmentActivity holding a RecyclerView or a ViewPager2. The view
 * is measured and laid out by hand at 1080 by 1920 so that holders or pages exist before they are
 * read. The weather cases depend on the answers the local backend gives for each city name.
 */
package com.cytaria.calendar.safety

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.transform.ResultMapper
import app.transform.core.core.model.model.Payload
import app.weather.remote.data.repository.WeatherRepository
import com.cytaria.calendar.safety.bean.AdressBean
import com.cytaria.calendar.safety.bean.weather.Weather
import com.cytaria.calendar.safety.ui.adress.PABaseFragmentAdapter
import com.cytaria.calendar.safety.ui.adress.PACityLevelQueryAdapter
import com.cytaria.calendar.safety.ui.home.PAAlmanacFragment
import com.cytaria.calendar.safety.ui.home.PACalendarFragment
import com.cytaria.calendar.safety.ui.jpush.JDActivity
import com.cytaria.calendar.safety.ui.jpush.JService
import com.cytaria.calendar.safety.util.MmkvTUtil
import com.cytaria.calendar.safety.vm.PAWeatherViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9f15u7229u7c3e.u8836u9c45u9f15
import java.io.IOException

class PartsTest : AppCase() {

    @Test
    fun cityListShortensLongNamesPrefersNicknamesAndSelectsSavedCities() {
        // Saved cities are stored as JSON under city_manager. Only the 杭州 row, which matches the
        // saved name and code, is expected to be marked selected.
        MmkvTUtil.set("city_manager", Gson().toJson(listOf(AdressBean(name = "杭州", code = "330100"))))
        val adapter = PACityLevelQueryAdapter(R.layout.item_city_manager)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        adapter.setList(listOf(
            AdressBean(name = "ABCDEFG"), AdressBean(name = "ABCDE"),
            AdressBean(name = "ABCDEFG", nickname = "家"), AdressBean(name = "杭州", code = "330100")
        ))
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val names = (0..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_city_manager_name) }
        // Worked cases: the seven-character ABCDEFG keeps its first three characters, three dots
        // and its last character (ABC...G). The five-character ABCDE is kept whole. A nickname
        // replaces the name even when that name is long.
        assertEquals(listOf("ABC...G", "ABCDE", "家", "杭州"), names.map { it.text.toString() })
        assertEquals(listOf(false, false, false, true), names.map { it.isSelected })
    }

    @Test
    fun fragmentAdapterServesOnePageEachInBothForms() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = listOf<Fragment>(PACalendarFragment(), PAAlmanacFragment())
        val plain = PABaseFragmentAdapter(activity, activity.supportFragmentManager, pages)
        val titled = PABaseFragmentAdapter(activity, activity.supportFragmentManager, pages, listOf("日历", "黄历"))
        for (adapter in listOf(plain, titled)) {
            assertEquals(2, adapter.itemCount)
            assertTrue(adapter.createFragment(1) is PAAlmanacFragment)
            // Each call builds a new fragment of the class at that position rather than returning
            // one stored instance, so one page list can feed both adapters.
            assertNotSame(adapter.createFragment(1), adapter.createFragment(1))
        }
        // Titles are kept exactly as given, in order.
        assertEquals(listOf("日历", "黄历"), titled.mTitles)
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        pager.adapter = titled
        pager.measure(0, 0)
        pager.layout(0, 0, 1080, 1920)
        idle()
        // After layout and idle, the first page is attached through the activity's fragment
        // manager and resumed.
        assertTrue(activity.supportFragmentManager.fragments.any { it is PACalendarFragment && it.isResumed })
    }

    /**
     * Returns whatever weatherData ends up holding, either a Weather or the exception, so callers
     * cast to the type they expect. Province and area are sent empty.
     */
    private fun weatherOf(city: String): Any? {
        val viewModel = PAWeatherViewModel(WeatherRepository())
        viewModel.getWeatherInfo(mapOf("Content-Type" to "application/x-www-form-urlencoded"), mapOf("province" to "", "city" to city, "area" to ""))
        waitFor { viewModel.weatherData.value != null }
        return viewModel.weatherData.value
    }

    @Test
    fun weatherViewModelSetsWeatherOrTheFailure() {
        // The three cities cover the three outcomes: 北京市 gives 晴, 三沙市 a reply reported as Failed
        // to get data, and 未知市 a reply reported as code 404.
        assertEquals("晴", (weatherOf("北京市") as Weather).weather)
        assertEquals("Failed to get data", (weatherOf("三沙市") as IOException).message)
        assertEquals("code 404", (weatherOf("未知市") as IOException).message)
    }

    @Test
    fun wakeReportsAndPushComponentsStart() {
        // The broadcast is addressed to this package. A wake of type 2 is logged by the receiver
        // as reqYReportActivity 1, so the test checks the log line rather than the type.
        app.sendBroadcast(Intent("com.cytaria.calendar.safety.WAKED").setPackage(app.packageName).putExtra("type", 2))
        idle()
        assertTrue(ShadowLog.getLogsForTag("YSky").any { it.msg == "reqYReportActivity 1" })
        // resolveActivity and resolveService return non-null only for components declared in the
        // manifest. The service is created with no further assertion.
        assertNotNull(app.packageManager.resolveActivity(Intent(app, JDActivity::class.java), 0))
        assertFalse(Robolectric.buildActivity(JDActivity::class.java).setup().get().isFinishing)
        assertNotNull(app.packageManager.resolveService(Intent(app, JService::class.java), 0))
        Robolectric.buildService(JService::class.java).create()
    }

    @Test
    fun resultMapperWrapsThePayloadTheReceiverResolves() {
        val receiver = u8836u9c45u9f15()
        val wrapper = ResultMapper(receiver, u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9f15u8836u9c45u7229u9b1au8836u9b1a.u8836u9c45u9f15())
        // Passes only if the wrapper keeps the very object the receiver returns for Payload::class
        // with two null arguments. This also needs the receiver to return the same instance on
        // each call.
        assertSame(receiver.籲蠶鱅矡(Payload::class, null, null), wrapper.payload)
    }
}
