/*
 * Checks SplashActivityZs and app start. It covers the privacy dialog on first launch, what
 * agreeing or declining stores and starts, the timed move to MainActivity, the agreement URLs
 * fetched from the local server, the located default city, and which SDK starts get logged. The
 * SDK entry points log under their own tags, so ShadowLog counts show whether each one was started
 * and how often. Tests that need a later launch set PrivacyConfig before launch, because the
 * splash decides at creation whether to show the dialog.
 */
package com.cytaria.calendar.safety

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.KeyEvent
import com.app.common.privacy.config.PrivacyConfig
import com.cytaria.calendar.safety.app.PAMyApplication
import com.cytaria.calendar.safety.ui.MainActivity
import com.cytaria.calendar.safety.ui.splash.SplashActivityZs
import com.cytaria.calendar.safety.util.CityUtils
import com.cytaria.calendar.safety.util.LocationUtils
import com.cytaria.calendar.safety.util.MmkvTUtil
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.gzh.base.yuts.YIActivityUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class SplashTest : AppCase() {

    private fun launch() = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()

    @Test
    fun agreeingStoresItStartsTheSdksAndOpensMainTwoSecondsLater() {
        val splash = launch()
        assertTrue(latestDialog()!!.isShowing)
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertTrue(PrivacyConfig.getPrivacy())
        // Exactly one UMConfigure init with channel official is logged, so agreeing starts that
        // SDK once.
        assertEquals(1, ShadowLog.getLogsForTag("UMConfigure").count { it.msg == "init official" })
        // The move to MainActivity is timed: nothing has started at 1900 ms, and one start has
        // happened by 2100 ms.
        idle(1900)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(200)
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The main screen is told it came from the splash (tag splash, fromTag 1) and opens at
        // index 0.
        assertEquals("splash", main.getStringExtra("tag"))
        assertEquals(0, main.getIntExtra("index", -1))
        assertEquals(1, main.getIntExtra("fromTag", 0))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun decliningFinishesAndStoresNothing() {
        val splash = launch()
        clickDialog(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
        assertFalse(PrivacyConfig.getPrivacy())
        // Even 6000 ms after declining nothing starts, so no move to MainActivity is left pending.
        idle(6000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterLaunchGoesOnWithoutDialogAndBackDoesNothing() {
        PrivacyConfig.setPrivacy(true)
        val splash = launch()
        assertNull(latestDialog())
        // A full back press, key down and key up, is swallowed: the splash stays open and still
        // moves on after 2000 ms.
        splash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        splash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(splash.isFinishing)
        idle(2000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreementListStoresTheUrlsOfItsFourTypes() {
        launch()
        // detailed_list_agreement is used as the sign that the list has been stored. Each URL ends
        // in its type's short name.
        waitFor { MmkvTUtil.getString("detailed_list_agreement") != null }
        assertEquals("http://127.0.0.1:8765/page/privacy", MmkvTUtil.getString("privacy_agreement"))
        assertEquals("http://127.0.0.1:8765/page/user", MmkvTUtil.getString("user_agreement"))
        assertEquals("http://127.0.0.1:8765/page/sdk", MmkvTUtil.getString("sdk_list_agreement"))
        assertEquals("http://127.0.0.1:8765/page/detailed", MmkvTUtil.getString("detailed_list_agreement"))
    }

    @Test
    fun failedAgreementListKeepsTheStoredUrls() {
        MmkvTUtil.set("privacy_agreement", "http://127.0.0.1:8765/page/old")
        stopServer()
        launch()
        settle()
        // With the server stopped, the URL stored earlier survives, so a failed fetch overwrites
        // nothing.
        assertEquals("http://127.0.0.1:8765/page/old", MmkvTUtil.getString("privacy_agreement"))
    }

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun locatedCityIsSavedAsDefault() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.26
            longitude = 120.13
        })
        PrivacyConfig.setPrivacy(true)
        launch()
        // single requires exactly one saved city. Its name is the district, its city field is 杭州市,
        // and it is both the default and a located city.
        val city = CityUtils.getSelectCitys()!!.single()
        assertEquals("西湖区", city.name)
        assertEquals("杭州市", city.city)
        assertTrue(city.isDefault && city.isLocation)
    }

    @Test
    fun withoutPermissionNothingIsLocated() {
        PrivacyConfig.setPrivacy(true)
        launch()
        // Without the location permission the state ends at STATE_NO_PERMISSION and no city is
        // saved.
        assertEquals(LocationUtils.STATE_NO_PERMISSION, LocationUtils.getInstance().city.state)
        assertNull(CityUtils.getSelectCitys())
    }

    @Test
    fun sdksStartWithTheAppOnlyOnceTheAgreementWasAccepted() {
        // Before consent, app start logs only YSky's init with channel official and stores
        // official under dst_chl. UMConfigure and JPushInterface log nothing.
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty())
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").isEmpty())
        assertEquals(1, ShadowLog.getLogsForTag("YSky").count { it.msg == "init parl official" })
        assertEquals("official", MmkvTUtil.getString("dst_chl"))
        PrivacyConfig.setPrivacy(true)
        // stopKoin comes first so that the second onCreate can start Koin again. Koin refuses a
        // second start while one is running.
        stopKoin()
        (app as PAMyApplication).onCreate()
        // With consent, one app start logs two UMConfigure lines and one line each for
        // JPushInterface and PAAdCore.
        assertEquals(2, ShadowLog.getLogsForTag("UMConfigure").size)
        assertEquals(1, ShadowLog.getLogsForTag("JPushInterface").size)
        assertEquals(1, ShadowLog.getLogsForTag("PAAdCore").size)
    }

    @Test
    fun adActivitiesThatResumeJoinTheActivityStack() {
        val ad = Robolectric.buildActivity(Stub_Activity::class.java).setup().get()
        // The ad activity resumed during setup and so joined YIActivityUtil's stack, which is why
        // popAllActivity finishes it.
        YIActivityUtil.getInstance().popAllActivity()
        assertTrue(ad.isFinishing)
    }
}
