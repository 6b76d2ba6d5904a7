/*
 * Drives MainActivity through Robolectric to check its bottom tabs, the weather tab, push targets
 * carried in the "intent" extra, the ongoing notification and the double back press that closes
 * the app. Each test builds the activity with launch, clicks tab views, and reads the visible
 * fragment only after idle(). Weather tests store a located city through CityUtils before launch
 * so the activity finds it at start. The expected weather texts assume the backend answers 杭州市
 * with 多云 12℃ and 未知市 with a failure, and both cities resolve to the district 西湖区.
 */
package com.cytaria.calendar.safety

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytaria.calendar.safety.service.PAFrontNotify
import com.cytaria.calendar.safety.ui.MainActivity
import com.cytaria.calendar.safety.ui.home.PAAlmanacFragment
import com.cytaria.calendar.safety.ui.home.PACalendarFragment
import com.cytaria.calendar.safety.ui.home.PAHomeFragment
import com.cytaria.calendar.safety.ui.mine.PAProtectActivity
import com.cytaria.calendar.safety.util.CityUtils
import com.cytaria.calendar.safety.util.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class MainTest : AppCase() {

    /**
     * The default intent has no extras. setup() runs create, start and resume, so the activity is
     * on screen when the test reads it.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /**
     * single fails unless exactly one fragment is visible, so a tab switch that leaves two pages
     * showing, or none, fails here rather than at a later cast.
     */
    private fun MainActivity.shown(): Fragment = supportFragmentManager.fragments.single { it.isVisible }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The district 西湖区 is what the screen and notification show. The city passed in only decides
     * which weather answer comes back.
     */
    private fun saveCity(city: String) =
        CityUtils.updateLocation(LocationUtils.LocatedCity(LocationUtils.STATE_LOCATED, "浙江省", city, "西湖区"))

    /**
     * single also asserts that exactly one notification was posted, so a second post of the
     * weather notification would fail these tests.
     */
    private fun notification(): Notification =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

    @Test
    fun tabsShowTheirFragmentAndTheSelectedLook() {
        val main = launch().get()
        assertTrue(main.shown() is PACalendarFragment)
        // The calendar tab shows today's date in the full Chinese format, built here the same way
        // so the test holds on any day.
        assertEquals(DateFormat.getDateInstance(DateFormat.FULL, Locale.CHINA).format(Date()), main.text(R.id.tv_date))
        main.findViewById<View>(R.id.ll_two).performClick()
        idle()
        val almanac = main.shown() as PAAlmanacFragment
        assertTrue(almanac.requireView().findViewById<TextView>(R.id.tv_date).text.startsWith("农历 "))
        assertTrue(main.findViewById<View>(R.id.ll_two).isSelected)
        assertFalse(main.findViewById<View>(R.id.ll_one).isSelected)
        // A selected tab's label takes colorAccent and its icon switches to icon_home_selected.
        // After moving on, the label of tab two falls back to new_cl_666666.
        assertEquals(app.getColor(R.color.colorAccent), main.findViewById<TextView>(R.id.tv_two).currentTextColor)
        assertEquals(R.drawable.icon_home_selected, shadowOf(main.findViewById<ImageView>(R.id.iv_two).drawable).createdFromResId)
        main.findViewById<View>(R.id.ll_five).performClick()
        idle()
        assertTrue(main.shown() is PAHomeFragment)
        // With no saved city, the weather tab shows 未设置城市 at once, without waiting for a request.
        assertEquals("未设置城市", main.text(R.id.tv_weather))
        assertEquals(app.getColor(R.color.new_cl_666666), main.findViewById<TextView>(R.id.tv_two).currentTextColor)
    }

    @Test
    fun recreatingKeepsOneFragmentPerTabAndShowsTheCalendar() {
        val controller = launch()
        controller.get().findViewById<View>(R.id.ll_five).performClick()
        idle()
        // The activity is rebuilt while tab five is showing. The rebuilt one opens on the calendar
        // again, not on the last tab.
        val main = controller.recreate().get()
        idle()
        // Counting by type catches a restored fragment being kept alongside a fresh one added for
        // the same tab.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is PACalendarFragment })
        assertTrue(main.shown() is PACalendarFragment)
        main.findViewById<View>(R.id.ll_five).performClick()
        idle()
        assertEquals(1, main.supportFragmentManager.fragments.count { it is PAHomeFragment })
        assertTrue(main.shown() is PAHomeFragment)
    }

    @Test
    fun selectedTabAndTabsThreeAndFourChangeNothing() {
        val main = launch().get()
        // ll_one is already selected, and tabs three and four lead nowhere. None of these clicks
        // may add a fragment or move the selection.
        for (tab in listOf(R.id.ll_one, R.id.ll_three, R.id.ll_four)) {
            main.findViewById<View>(tab).performClick()
            idle()
        }
        assertTrue(main.shown() is PACalendarFragment)
        assertTrue(main.supportFragmentManager.fragments.none { it is PAAlmanacFragment || it is PAHomeFragment })
        assertTrue(main.findViewById<View>(R.id.ll_one).isSelected)
        assertFalse(main.findViewById<View>(R.id.ll_three).isSelected)
    }

    private fun weatherTab(city: String): MainActivity {
        // The city must be saved before launch because the activity reads it at start.
        saveCity(city)
        val main = launch().get()
        main.findViewById<View>(R.id.ll_five).performClick()
        idle()
        // The weather text arrives later than the tab switch, so the helper waits until tv_weather
        // is no longer empty.
        waitFor { main.text(R.id.tv_weather) != "" }
        return main
    }

    @Test
    fun weatherTabShowsTheDefaultCityAndItsSettingsIconOpensSettings() {
        val main = weatherTab("杭州市")
        // The district heads the text, followed by a line break, the weather and the temperature.
        assertEquals("西湖区\n多云 12℃", main.text(R.id.tv_weather))
        main.findViewById<View>(R.id.iv_setting).performClick()
        // Only the started intent is checked. PAProtectActivity itself is not built here.
        assertEquals(PAProtectActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun weatherTabShowsTheFailure() {
        assertEquals("西湖区\n天气获取失败", weatherTab("未知市").text(R.id.tv_weather))
    }

    @Test
    fun pushTargetsSelectTheirTabOnCreateAndOnNewIntent() {
        // The first target arrives through onCreate. The loop sends the others through newIntent
        // to the same instance, so main stays valid throughout.
        val controller = launch(Intent(app, MainActivity::class.java).putExtra("intent", "黄历页"))
        val main = controller.get()
        assertTrue(main.shown() is PAAlmanacFragment)
        // Both Chinese and English keys are accepted: lunar opens the almanac, and weather, 天气页
        // and home open the weather tab.
        for ((target, tab) in listOf("weather" to PAHomeFragment::class, "lunar" to PAAlmanacFragment::class,
            "天气页" to PAHomeFragment::class, "home" to PAHomeFragment::class)) {
            controller.newIntent(Intent(app, MainActivity::class.java).putExtra("intent", target))
            idle()
            // The target string is the assertion message, so a failure names the key that chose
            // the wrong tab.
            assertEquals(target, tab, main.shown()::class)
        }
    }

    @Test
    fun defaultCityWeatherIsStoredAndNotified() {
        saveCity("杭州市")
        launch()
        // desktopWeather is shared state in PAFrontNotify, filled once the default city's weather
        // arrives. It stays null until then, which gives the wait its condition.
        waitFor { PAFrontNotify.desktopWeather != null }
        val desktop = PAFrontNotify.desktopWeather!!
        assertEquals("西湖区", desktop.address)
        assertTrue(desktop.isLocation)
        assertEquals("多云", desktop.weather.weather)
        val notification = notification()
        // The notification title joins the district and the weather with a space, and its text
        // holds only the temperature.
        assertEquals("西湖区 多云", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("12℃", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun otherWeatherAnswersStoreNothing() {
        saveCity("未知市")
        launch()
        // settle() is used instead of waitFor because the expected end state is that nothing
        // changes.
        settle()
        assertNull(PAFrontNotify.desktopWeather)
    }

    @Test
    fun withoutWeatherTheNotificationShowsTodaysDate() {
        // No activity is launched in this test, so the notification checked is one already present
        // before the test body runs.
        val notification = notification()
        assertEquals("Notifa", notification.channelId)
        // The ongoing flag keeps the notification from being swiped away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("日历天气", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(DateFormat.getDateInstance(DateFormat.FULL, Locale.CHINA).format(Date()), notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun secondBackWithinTwoSecondsFinishes() {
        val main = launch().get()
        // No clock advance happens between the two presses, so both fall within the two-second
        // window. The first press only shows the toast.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
