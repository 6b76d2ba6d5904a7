/*
 * Subclasses the JPush DActivity without changing its behaviour; both overrides only pass their
 * arguments to the superclass.
 */
package com.cytaria.calendar.safety.ui.jpush

import android.content.Intent
import android.os.Bundle

import cn.jpush.android.service.DActivity

class JDActivity : DActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onNewIntent(intent: Intent?) {

        super.onNewIntent(intent)
    }

}
