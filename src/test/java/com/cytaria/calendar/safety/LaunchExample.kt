/*
 * Runs one scripted walk through the app. It starts AppServer, grants fine location and seeds a
 * GPS fix, then launches the manifest's launcher activity, accepts the agreement and follows each
 * activity that gets started. At every step it prints the visible texts and writes a PNG of the
 * window under target/screens. Later steps depend on earlier ones, so a failure stops the walk at
 * that screen.
 */
package com.cytaria.calendar.safety

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appserver.AppServer
import com.cytaria.calendar.safety.util.CityUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app's start: Robolectric plays the device and a user walks from the launcher through the
 * agreement to the main screen's tabs and the settings screen. Run with: mvn test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceGeocoder::class])
class LaunchExample {
    /**
     * The application Robolectric built from the manifest; it supplies permissions, system
     * services and the launch intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Splits millis into 50 looper steps with a 10 ms real sleep after each, so answers coming
     * from other threads can post back. For example, idle(2500) advances the clock 50 ms per step,
     * and values below 50 advance it by nothing.
     */
    private fun idle(millis: Long) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 50))
            Thread.sleep(10)
        }
    }

    /**
     * Collects the non-empty texts of shown TextViews, depth first in child order. Hidden views
     * add nothing, together with their children, and button labels count because Button is a
     * TextView.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Prints the texts, with line breaks shown as " / ", then draws root into a bitmap of its
     * laid-out size; NATIVE graphics mode makes the drawing produce real pixels.
     */
    private fun show(name: String, root: View) {
        println("== $name: " + texts(root).joinToString(" | ") { it.replace("\n", " / ") })
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Takes the next intent started from from, which Robolectric records without launching, and
     * builds and sets up that activity; it fails if nothing was started.
     */
    private fun started(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun launch() {
        val server = AppServer.start()
        // Fine location alone satisfies LocationUtils, which accepts either grant.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // DeviceGeocoder maps any coordinates to the West Lake district, so these values only need
        // to exist.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.26
            longitude = 120.13
        })
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        // Runs the splash's posted work so that its agreement dialog is showing before it is read.
        idle(100)
        show("1-splash", splash.window.decorView)
        // The cast fails if the newest dialog is not an AlertDialog.
        val agreement = ShadowDialog.getLatestDialog() as AlertDialog
        show("2-agreement", agreement.window!!.decorView)
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Gives locating, saving the city and the server calls time to finish before the main
        // screen is followed.
        idle(2500)
        // The !! fails the run when no city was saved. With the seeded fix and no earlier cities,
        // it prints 浙江省 杭州市 西湖区 default=true, because updateLocation marks the city default when
        // no other city is.
        println("== located and saved: " + CityUtils.getSelectCitys()!!.joinToString { "${it.province} ${it.city} ${it.district} default=${it.isDefault}" })
        val main = started(splash)
        idle(1000)
        show("3-calendar", main.window.decorView)
        // last() fails if no notification was posted.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        println("== notification: ${notification.extras.getString(Notification.EXTRA_TITLE)} | ${notification.extras.getString(Notification.EXTRA_TEXT)}")
        // Tab clicks switch content inside the same activity, so each screenshot is of main's
        // window.
        main.findViewById<View>(R.id.ll_two).performClick()
        idle(500)
        show("4-almanac", main.window.decorView)
        main.findViewById<View>(R.id.ll_five).performClick()
        idle(1000)
        show("5-weather", main.window.decorView)
        // The settings icon that PAHomeFragment wires to open PAProtectActivity.
        main.findViewById<View>(R.id.iv_setting).performClick()
        val settings = started(main)
        idle(500)
        show("6-settings", settings.window.decorView)
        server.stop(0)
    }
}
