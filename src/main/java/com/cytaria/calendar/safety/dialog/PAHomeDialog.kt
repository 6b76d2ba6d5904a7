/*
 * An AlertDialog owned by activity whose constructor also takes an index.
 */
package com.cytaria.calendar.safety.dialog

import android.app.Activity
import android.app.AlertDialog

class PAHomeDialog(activity: Activity, index: Int) : AlertDialog(activity)
