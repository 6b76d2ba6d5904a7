/*
 * Puts today's Gregorian date into tv_date of the shared fragment_date layout, formatted by
 * java.text.DateFormat in the FULL Chinese style, which includes the weekday.
 */
package com.cytaria.calendar.safety.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytaria.calendar.safety.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** Today's date. */
class PACalendarFragment : Fragment(R.layout.fragment_date) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_date).text =
            DateFormat.getDateInstance(DateFormat.FULL, Locale.CHINA).format(Date())
    }
}
