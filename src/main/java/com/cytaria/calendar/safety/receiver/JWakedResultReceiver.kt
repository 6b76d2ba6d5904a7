/*
 * On a push-library wake-up, runs the base handling, then calls YSky.reqYReportActivity with "1".
 */
package com.cytaria.calendar.safety.receiver

import cn.jpush.android.service.WakedResultReceiver
import com.gzh.base.YSky

class JWakedResultReceiver :WakedResultReceiver(){
    override fun onWake(type: Int) {
        super.onWake(type)
        YSky.reqYReportActivity("1")
    }
}
