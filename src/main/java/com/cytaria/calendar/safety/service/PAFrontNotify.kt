/*
 * Keeps one ongoing notification, with id 1, in a shared singleton. showNotification stores the
 * application, creates the manager, channel and builder, fills the notification from
 * desktopWeather or today's date, then posts it. The private helpers read builder, application and
 * desktopWeather from the object's fields, so they work only after showNotification has set them.
 * Calling it again rebuilds the builder and replaces the posted notification, because the id stays
 * the same.
 */
package com.cytaria.calendar.safety.service

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.cytaria.calendar.safety.bean.DesktopWeatherBean
import com.cytaria.calendar.safety.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale

object PAFrontNotify {
    var desktopWeather : DesktopWeatherBean ?= null
    var builder: NotificationCompat.Builder? = null
    var notification : android.app.Notification ? = null
    var remoteViews : RemoteViews? = null
    var notificationManager : NotificationManager? = null
    var application : Application? = null;

    /**
     * Sets up the manager, channel and builder, then posts the ongoing notification: the weather
     * of desktopWeather when it is known, today's date otherwise.
     */
    fun showNotification(mApplication: Application) {
        this.application = mApplication;
        notificationManager =

            application!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // API 26 and up need a channel, and the "Notifa" id here must match the one passed to the
        // builder; low importance posts it without sound.
        if (Build.VERSION.SDK_INT >= 26) {
            var mNotificationChannel = NotificationChannel(
                "Notifa",
                application?.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager!!.createNotificationChannel(mNotificationChannel)
            builder = NotificationCompat.Builder(application!!, "Notifa")
        } else {
            builder = NotificationCompat.Builder(application!!)
        }
        builder!!.setSmallIcon(R.mipmap.icon_logo).setOngoing(true)
        if (desktopWeather != null) getWeatherNotify() else getCalendarNotify()
        notificationManager!!.notify(NOTIFY_ID, notification)
    }

    private fun getWeatherNotify() {
        val desktop = desktopWeather!!
        // Any missing address, weather or temperature becomes an empty string, so the title can
        // end up as just a space.
        notification = builder!!.setContentTitle("${desktop.address ?: ""} ${desktop.weather.weather ?: ""}")
            .setContentText("${desktop.weather.temperature ?: ""}℃")
            .build()
    }

    private fun getCalendarNotify() {
        // The full-style date is always formatted for the China locale, whatever the device
        // language is.
        notification = builder!!.setContentTitle(application!!.getString(R.string.app_name))
            .setContentText(DateFormat.getDateInstance(DateFormat.FULL, Locale.CHINA).format(Date()))
            .build()
    }

    private const val NOTIFY_ID = 1


}
