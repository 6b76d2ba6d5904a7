package com.cytaria.calendar.safety.service

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.cytaria.calendar.safety.bean.DesktopWeatherBean
import com.qq.e.R

object PAFrontNotify {
    var desktopWeather : DesktopWeatherBean ?= null
    var builder: NotificationCompat.Builder? = null
    var notification : android.app.Notification ? = null
    var remoteViews : RemoteViews? = null
    var notificationManager : NotificationManager? = null
    var application : Application? = null;

    /**
     * Only sets up the manager, channel and builder; no notification is built or posted here.
     */
    fun showNotification(mApplication: Application) {
        this.application = mApplication;
        // Throws if called with application unset, so application must be assigned first.
        notificationManager =

            application!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist from API 26; below that the builder is created without a
        // channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            var mNotificationChannel = NotificationChannel(
                "Notifa",
                application?.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager!!.createNotificationChannel(mNotificationChannel)
            // The channel id must match the one registered above or posts on API 26+ are dropped.
            builder = NotificationCompat.Builder(application!!, "Notifa")
        } else {
            builder = NotificationCompat.Builder(application!!)
        }
    }

    private fun getWeatherNofify() {
    }

    private fun getCalendarNotify() {

    }


}
