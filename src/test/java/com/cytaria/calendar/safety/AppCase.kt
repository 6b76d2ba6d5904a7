package com.cytaria.calendar.safety

import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.os.Looper
import appserver.AppServer
import com.cytaria.calendar.safety.service.PAFrontNotify
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app as Robolectric starts it from the manifest, with the stand-in server running. */
@RunWith(RobolectricTestRunner::class)
abstract class AppCase {
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so each test starts its own server, which
     * tearDown stops.
     */
    private var server: HttpServer? = AppServer.start()

    @After
    fun tearDown() {
        stopServer()
        // Stops Koin's global context so the next test's application can start it again.
        stopKoin()
        // Static state, so it would otherwise carry into the next test.
        PAFrontNotify.desktopWeather = null
    }

    fun stopServer() {
        // stop(0) closes without waiting for open exchanges. Setting server to null makes a second
        // call harmless.
        server?.stop(0)
        server = null
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until done() holds, while answers come back from other threads. */
    fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of about 20 ms, roughly ten seconds, before giving up.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Lets answers that may come back arrive, for checks that nothing changed. */
    fun settle() = repeat(25) {
        // 25 rounds of about 20 ms, half a second, with no condition to end early.
        idle()
        Thread.sleep(20)
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /**
     * which is a button constant such as BUTTON_POSITIVE. The latest dialog must be an
     * AlertDialog.
     */
    fun clickDialog(which: Int) {
        (latestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }
}
