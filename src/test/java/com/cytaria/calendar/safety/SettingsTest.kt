/*
 * Exercises PAProtectActivity, the settings screen, together with the screens and dialogs its rows
 * open. settings is built lazily on first use, so a test can first store agreement URLs, a located
 * city or the installed version. tap clicks a view and then runs idle(). started checks that the
 * next started intent targets the given class and builds that activity from it. The update tests
 * expect the local server to report version 1.0.10 with a download page, while the app itself
 * reports 1.0.0.
 */
package com.cytaria.calendar.safety

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.core.common.config.PAAC
import com.cytaria.calendar.safety.dialog.PADeleteDialog
import com.cytaria.calendar.safety.dialog.PADeleteUserDialog
import com.cytaria.calendar.safety.dialog.PANewVersionDialog
import com.cytaria.calendar.safety.ui.PAManageSpaceActivity
import com.cytaria.calendar.safety.ui.mine.PAAboutUsActivity
import com.cytaria.calendar.safety.ui.mine.PAFeedbackActivity
import com.cytaria.calendar.safety.ui.mine.PAProtectActivity
import com.cytaria.calendar.safety.ui.webview.WebActivity
import com.cytaria.calendar.safety.util.AppSizeUtils
import com.cytaria.calendar.safety.util.CityUtils
import com.cytaria.calendar.safety.util.LocationUtils
import com.cytaria.calendar.safety.util.MmkvTUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppCase() {

    private val settings by lazy { Robolectric.buildActivity(PAProtectActivity::class.java).setup().get() }

    private fun tap(id: Int) {
        settings.findViewById<View>(id).performClick()
        idle()
    }

    private fun nextStarted(): Intent? = shadowOf(settings).nextStartedActivity

    /**
     * nextStartedActivity removes the intent from the queue, so each call reads the next start. A
     * mismatch fails with both class names in the message.
     */
    private fun <T> started(screen: Class<T>) where T : android.app.Activity =
        Robolectric.buildActivity(screen, nextStarted()!!.also { assertEquals(screen.name, it.component!!.className) }).setup().get()

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheVersionFlipsTheStoredConsentAndGoesBack() {
        // The settings label reads V 1.0.0 with a space, while the about screen below shows V1.0.0
        // without one.
        assertEquals("V 1.0.0", text(settings, R.id.tv_version))
        assertFalse(settings.findViewById<View>(R.id.iv_check).isSelected)
        // Each tap flips both the check's selected state and the consent stored in PAAC.
        tap(R.id.iv_check)
        assertTrue(settings.findViewById<View>(R.id.iv_check).isSelected)
        assertTrue(PAAC.getInstance().getIfAgreePrivacyProtocol())
        tap(R.id.iv_check)
        assertFalse(PAAC.getInstance().getIfAgreePrivacyProtocol())
        tap(R.id.iv_pro_back)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun agreementRowsOpenTheStoredPagesWithTheirTitles() {
        val rows = listOf(
            Triple(R.id.rl_ys, "privacy_agreement", "隐私协议"), Triple(R.id.rl_invite1, "user_agreement", "用户协议"),
            Triple(R.id.rl_sdk, "sdk_list_agreement", "第三方SDK列表"), Triple(R.id.rl_detailed, "detailed_list_agreement", "收集个人信息明示清单")
        )
        for ((row, key, title) in rows) {
            // From the second row on, the screen already exists when the URL is stored, so the row
            // must read it from MmkvTUtil at click time.
            MmkvTUtil.set(key, "http://127.0.0.1:8765/page/$key")
            tap(row)
            val web = started(WebActivity::class.java)
            assertEquals(title, text(web, R.id.tv_title))
            assertEquals("http://127.0.0.1:8765/page/$key", shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun aboutAndFeedbackOpenWithTitleAndBack() {
        tap(R.id.rl_about)
        val about = started(PAAboutUsActivity::class.java)
        assertEquals("关于我们", text(about, R.id.tv_title))
        assertEquals("V1.0.0", text(about, R.id.tv_version))
        about.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(about.isFinishing)
        tap(R.id.rl_feedback)
        val feedback = started(PAFeedbackActivity::class.java)
        assertEquals("意见反馈", text(feedback, R.id.tv_title))
        feedback.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun newerVersionShowsTheDialogThatOpensTheDownload() {
        tap(R.id.rl_update)
        // The dialog appears only after the version reply arrives, so the test waits for it
        // instead of reading it right after the tap.
        waitFor { latestDialog() is PANewVersionDialog }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Installed 1.0.0 against the remote 1.0.10 counts as newer, so the title names V1.0.10.
        assertEquals("发现新版本 V1.0.10", shadowOf(dialog).title)
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown)
        // Confirming opens the download page with ACTION_VIEW instead of starting a screen of the
        // app.
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        val download = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("http://127.0.0.1:8765/page/download", download.dataString)
    }

    @Test
    fun sameVersionSaysLatestAndServerErrorSaysTheFailure() {
        // Set before the first tap builds settings, so the app reports 1.0.10 and the remote
        // version is not newer.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.10"
        tap(R.id.rl_update)
        waitFor { ShadowToast.getTextOfLatestToast() == "您已是最新版本" }
        // reset clears the earlier toast so the next wait cannot pass on it. idle(1000) lets the
        // one-second tap guard lapse before the second tap.
        ShadowToast.reset()
        stopServer()
        idle(1000)
        tap(R.id.rl_update)
        waitFor { ShadowToast.getTextOfLatestToast() == "检查更新失败" }
        assertFalse(latestDialog() is PANewVersionDialog)
    }

    @Test
    fun versionsCompareNumericallyPerPart() {
        // Versions compare part by part as numbers: 9 is less than 10 in the third part. A missing
        // part counts as lower, so 1.0 is older than 1.0.1. Equal versions and a lower remote both
        // give false.
        assertTrue(AppSizeUtils.isUpdata("1.0.9", "1.0.10"))
        assertTrue(AppSizeUtils.isUpdata("1.0", "1.0.1"))
        assertFalse(AppSizeUtils.isUpdata("1.0.10", "1.0.10"))
        assertFalse(AppSizeUtils.isUpdata("2.0.0", "1.9.9"))
    }

    /**
     * The exit is timed: at 2900 ms nothing has happened yet. After 100 ms more, the saved cities
     * are gone and settings is finishing.
     */
    private fun assertLeavesAfterThreeSeconds(toast: String) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        idle(2900)
        assertFalse(settings.isFinishing)
        idle(100)
        assertEquals("", MmkvTUtil.getString("city_manager"))
        assertNull(CityUtils.getSelectCitys())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun deleteAccountNeedsTwoConfirmationsThenClearsAndCloses() {
        // A located city is stored first so that the clearing can be seen afterwards.
        CityUtils.updateLocation(LocationUtils.LocatedCity(LocationUtils.STATE_LOCATED, "浙江省", "杭州市", "西湖区"))
        tap(R.id.rl_delete)
        val first = latestDialog() as PADeleteDialog
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        // Confirming the first dialog opens a second, distinct PADeleteDialog, and only confirming
        // that one clears the data.
        val second = latestDialog() as PADeleteDialog
        assertTrue(first !== second && second.isShowing)
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertLeavesAfterThreeSeconds("已注销，3s后将自动退出应用")
    }

    @Test
    fun cancellingTheFirstDeleteDialogDoesNothing() {
        CityUtils.updateLocation(LocationUtils.LocatedCity(LocationUtils.STATE_LOCATED, "浙江省", "杭州市", "西湖区"))
        tap(R.id.rl_delete)
        val first = latestDialog()
        clickDialog(AlertDialog.BUTTON_NEGATIVE)
        // Cancelling opens no further dialog. Even 4000 ms later the screen is still open and the
        // one saved city is kept.
        assertSame(first, latestDialog())
        idle(4000)
        assertFalse(settings.isFinishing)
        assertEquals(1, CityUtils.getSelectCitys()!!.size)
    }

    @Test
    fun revokingTheAgreementClearsAndCloses() {
        tap(R.id.rl_delete_user)
        // Revoking needs only one confirmation, unlike deleting the account.
        assertTrue(latestDialog() is PADeleteUserDialog)
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertLeavesAfterThreeSeconds("已撤销协议，3s后将自动退出应用")
    }

    @Test
    fun aSecondQuickTapIsDropped() {
        tap(R.id.rl_about)
        // The second tap comes with no time passing, so it starts nothing. After 1000 ms a tap
        // works again, which bounds the guard at one second.
        tap(R.id.rl_about)
        assertEquals(PAAboutUsActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted())
        idle(1000)
        tap(R.id.rl_about)
        assertEquals(PAAboutUsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun manageSpaceOpensWithItsLayout() {
        val screen = Robolectric.buildActivity(PAManageSpaceActivity::class.java).setup().get()
        // The manage-space screen's root view is a single TextView reading 管理空间.
        assertEquals("管理空间", (screen.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text })
    }
}
