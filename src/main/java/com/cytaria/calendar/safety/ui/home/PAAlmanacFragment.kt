/*
 * Puts 农历 followed by today's date into tv_date of fragment_date. The date is formatted in the
 * long style of the ICU ChineseCalendar for Locale.CHINA, so it shows the lunar year, month and
 * day.
 */
package com.cytaria.calendar.safety.ui.home

import android.icu.text.DateFormat
import android.icu.util.ChineseCalendar
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytaria.calendar.safety.R
import java.util.Date
import java.util.Locale

/** Today's date in the Chinese lunar calendar. */
class PAAlmanacFragment : Fragment(R.layout.fragment_date) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_date).text = "农历 " +
            DateFormat.getDateInstance(ChineseCalendar(), DateFormat.LONG, Locale.CHINA).format(Date())
    }
}
