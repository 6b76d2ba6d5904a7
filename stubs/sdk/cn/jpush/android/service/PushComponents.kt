// Stand-ins for the push SDK's components (not served): a receiver that hands each wake (extra
// "type") to onWake, and a plain activity and service.
package cn.jpush.android.service

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.IBinder

open class WakedResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = onWake(intent.getIntExtra("type", 0))

    open fun onWake(type: Int) {}
}

open class DActivity : Activity()

open class JCommonService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
