/*
 * Hosts the bottom-tab screen: the fl_main container holds a calendar, an almanac and a weather
 * fragment, and a row of five tab buttons has a selection state that follows the shown fragment.
 * initView reuses fragments the manager restored, shows the calendar tab and wires the buttons.
 * Each switch runs one transaction that hides every known fragment, resets all tab styling through
 * updateDefault, then adds the target fragment on first use or shows it. Intents from onCreate and
 * onNewIntent pass through dealPushResponse, which refreshes the default city's weather in the
 * background and may jump to a tab via toTab. The fragment fields are the shared state: a null
 * field means that tab was never added.
 */
package com.cytaria.calendar.safety.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.gyf.immersionbar.ImmersionBar
import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.api.PAApiResult
import com.cytaria.calendar.safety.api.PARetrofitClient
import com.cytaria.calendar.safety.app.PAMyApplication
import com.cytaria.calendar.safety.bean.weather.Weather
import com.cytaria.calendar.safety.dialog.PAHomeDialog
import com.cytaria.calendar.safety.service.PAFrontNotify
import com.cytaria.calendar.safety.ui.base.BaseActivity
import com.cytaria.calendar.safety.ui.home.PAAlmanacFragment
import com.cytaria.calendar.safety.ui.home.PACalendarFragment
import com.cytaria.calendar.safety.ui.home.PAHomeFragment
import com.cytaria.calendar.safety.util.CityUtils
import com.cytaria.calendar.safety.util.ObjectUtils
import com.cytaria.calendar.safety.util.ToastUtils
import com.cytaria.calendar.safety.util.WeatherTools
import kotlinx.android.synthetic.main.fragment_main_home.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    private var newsFragment: Fragment? = null
    private var videoFragment: Fragment? = null

    private var weatherFragment: PAHomeFragment? = null
    private var calendarFragment: PACalendarFragment? = null
    private var almanacFragment: PAAlmanacFragment? = null
    /**
     * Intent that dealPushResponse starts after routing if it is non-null; the "home" action
     * clears it so nothing is launched.
     */
    private var lastIntent: Intent? = null
    private var action: String? = null
    private var isHaveXfc: Boolean = false
    var homeDialog: PAHomeDialog? = null
    var loadTime = 0L
    var isbz = false
    private var manufacturer: String? = null
    var builder: NotificationCompat.Builder? = null
    val handler = Handler()
    override fun initData() {
    }

    /**
     * Routes an intent by its "intent" string extra: "lunar" and the first Chinese name open tab 1
     * (almanac), "weather" and the second open tab 2 (weather), "home" keeps the current tab, and
     * unknown values switch nothing. The weather refresh runs first on every call, even when the
     * intent is null.
     */
    private fun dealPushResponse(intent: Intent?) {
        getDefaultWeather()
        intent?.let {
            action = it.getStringExtra("intent")
            if (ObjectUtils.isNotEmpty(action)) {
                when (action) {
                    "home" -> lastIntent = null
                    "lunar" -> {
                        toTab(1)
                    }
                    "weather" -> {
                        toTab(2)
                    }
                    "黄历页" -> {
                        toTab(1)
                    }
                    "天气页" -> {
                        toTab(2)
                    }
                    else -> {
                    }
                }
                lastIntent?.let { it1 -> startActivity(it1) }
                // Removes the extra from the activity's current intent, which is not necessarily
                // the argument when called from onNewIntent, so that intent's value is not routed
                // a second time.
                this.intent.removeExtra("intent")
            }
        }
    }

    // Loads the weather of the default city and refreshes the desktop weather and notification
    private fun getDefaultWeather() {
        val cities = CityUtils.getSelectCitys()
        // Only the city flagged isDefault is used; with no selected cities or no default city, no
        // request is made.
        cities?.find { it.isDefault }?.let {
            val headers = linkedMapOf<String, String>()
            headers["Content-Type"] = "application/x-www-form-urlencoded"

            val map = linkedMapOf<String, String>()
            // Null location parts are sent as empty strings so the form body always carries all
            // three keys.
            map["province"] = it.province ?: ""
            map["city"] = it.city ?: ""
            map["area"] = it.district ?: ""

            // The request runs on the IO dispatcher in a new scope that is not tied to the
            // activity, so it can finish after the activity is destroyed.
            CoroutineScope(Dispatchers.IO).launch {
                val result: PAApiResult<*>
                try {
                    val service = PARetrofitClient(1).getService()
                    result = service.postWeatherInfo(headers, map)
                } catch (ignored: Exception) {
                    return@launch
                }
                try {
                    val weather = result.data
                    // Only a 200 code whose data is a Weather instance updates anything; other
                    // codes or payload types fall through and are dropped.
                    if (result.code == 200) {
                        if (weather is Weather) {
                            // Picks the most specific non-empty place name. For example, district
                            // "" and city "X" gives "X"; if both are empty it falls back to
                            // province, or "" when province is null.
                            val address: String? = when {
                                !TextUtils.isEmpty(it.district) -> it.district
                                !TextUtils.isEmpty(it.city) -> it.city
                                else -> it.province ?: ""
                            }
                            WeatherTools.setDesktopWeather(weather, address, it.isLocation)
                            PAFrontNotify.showNotification(
                                PAMyApplication.getContext() as Application
                            )
                            return@launch
                        }
                    }
                } catch (ignored: Exception) {
                }


            }
        }
    }

    /**
     * Hides every tab fragment created so far; callers then show or add exactly one, so the same
     * transaction ends with a single visible tab.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        calendarFragment?.let {
            transaction.hide(it)
        }
        almanacFragment?.let {
            transaction.hide(it)
        }
        newsFragment?.let {
            transaction.hide(it)
        }
        videoFragment?.let {
            transaction.hide(it)
        }
        weatherFragment?.let {
            transaction.hide(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After a restore the fragment manager already holds the tabs' fragments: reuse them.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is PACalendarFragment -> calendarFragment = it
                is PAAlmanacFragment -> almanacFragment = it
                is PAHomeFragment -> weatherFragment = it
            }
        }
        // The calendar fragment must exist before setDefaultFragment, which shows it with a
        // non-null assertion.
        if (calendarFragment == null) {
            calendarFragment = PACalendarFragment()
        }

        setDefaultFragment()

        // The selected check stops a repeat tap from committing a transaction that changes nothing
        // and from re-initialising the status bar.
        ll_one.setOnClickListener {
            if (ll_one.isSelected) {
                return@setOnClickListener
            }
            val transaction = supportFragmentManager.beginTransaction()
            hideFragment(transaction)
            // updateDefault has to run before this tab's own colour and icon are set below, or it
            // would overwrite them.
            updateDefault()
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
            if (calendarFragment == null) {
                calendarFragment = PACalendarFragment()
                transaction.add(R.id.fl_main, calendarFragment!!)
            } else {
                transaction.show(calendarFragment!!)
            }

            tv_one.setTextColor(resources.getColor(R.color.colorAccent))
            iv_one.setImageResource(R.drawable.icon_liji_selected)
            ll_one.isSelected = true
            transaction.commit()
        }

        ll_two.setOnClickListener {
            if (ll_two.isSelected) {
                return@setOnClickListener
            }
            val transaction = supportFragmentManager.beginTransaction()
            hideFragment(transaction)
            updateDefault()
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
            if (almanacFragment == null) {
                almanacFragment = PAAlmanacFragment()
                transaction.add(R.id.fl_main, almanacFragment!!)
            } else {
                transaction.show(almanacFragment!!)
            }

            tv_two.setTextColor(resources.getColor(R.color.colorAccent))
            iv_two.setImageResource(R.drawable.icon_home_selected)
            ll_two.isSelected = true
            transaction.commit()
        }

        // The third and fourth tabs have only the selected guard and switch no fragment.
        ll_three.setOnClickListener {
            if (ll_three.isSelected) {
                return@setOnClickListener
            }
        }

        ll_four.setOnClickListener {
            if (ll_four.isSelected) {
                return@setOnClickListener
            }
        }

        ll_five.setOnClickListener {
            if (ll_five.isSelected) {
                return@setOnClickListener
            }
            val transaction = supportFragmentManager.beginTransaction()
            hideFragment(transaction)
            updateDefault()
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()

            // The fifth button drives the weather fragment, the same one toTab(2) targets.
            if (weatherFragment == null) {
                weatherFragment = PAHomeFragment()
                transaction.add(R.id.fl_main, weatherFragment!!)
            } else {
                transaction.show(weatherFragment!!)
            }

            tv_five.setTextColor(resources.getColor(R.color.colorAccent))
            iv_five.setImageResource(R.drawable.icon_1jt)
            ll_five.isSelected = true
            transaction.commit()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_main_home
    }

    /**
     * Shows the calendar fragment, adding it unless it was restored, and hides restored tabs, so
     * it assumes calendarFragment was already set in initView.
     */
    private fun setDefaultFragment() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        val transaction = supportFragmentManager.beginTransaction()
        hideFragment(transaction)
        if (!calendarFragment!!.isAdded) transaction.add(R.id.fl_main, calendarFragment!!)
        transaction.show(calendarFragment!!).commit()
        tv_one.setTextColor(resources.getColor(R.color.colorAccent))
        iv_one.setImageResource(R.drawable.icon_liji_selected)
        ll_one.isSelected = true
    }

    /**
     * Constructs a new dialog on each call, so the isShowing check only guards that fresh
     * instance.
     */
    private fun showIndexDialog(index: Int) {
        val dialog = PAHomeDialog(this, index)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Clears the selection flag, text colour and icon of all five tabs so the caller can mark just
     * one; the bottom bar background is reset to color_ffffff each time.
     */
    private fun updateDefault() {
        ll_one.isSelected = false
        ll_two.isSelected = false
        ll_three.isSelected = false
        ll_four.isSelected = false
        ll_five.isSelected = false
        ll_bot.setBackgroundColor(resources.getColor(R.color.color_ffffff))
        tv_one.setTextColor(resources.getColor(R.color.new_cl_666666))
        tv_two.setTextColor(resources.getColor(R.color.new_cl_666666))
        tv_three.setTextColor(resources.getColor(R.color.new_cl_666666))
        tv_four.setTextColor(resources.getColor(R.color.new_cl_666666))
        tv_five.setTextColor(resources.getColor(R.color.new_cl_666666))
        iv_one.setImageResource(R.drawable.icon_liji)
        iv_two.setImageResource(R.drawable.icon_home_unselect)
        iv_three.setImageResource(R.drawable.icon_xfc)
        iv_four.setImageResource(R.drawable.icon_ma_cai)
        iv_five.setImageResource(R.drawable.icon_5jt)
    }

    /**
     * Two presses within 2000 ms finish the activity; otherwise a toast asks for another press and
     * the time is recorded. Because firstTime starts at 0, the first press always shows the toast.
     * Presses at t and t+1500 exit, while presses at t and t+2500 show the toast twice.
     */
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 2000) {
            ToastUtils.showShort("再按一次退出程序")
            firstTime = secondTime
        } else {
            finish()
        }
    }

    /**
     * Time of the last back press that showed the toast; it stays 0 until the first press.
     */
    private var firstTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealPushResponse(intent)
    }

    /**
     * The argument is routed directly; the activity's stored intent is not replaced here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dealPushResponse(intent)
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyUp(keyCode, event)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Switches to a tab by index: 0 calendar, 1 almanac, 2 weather. Any other index still hides
     * every fragment and clears all tab styling, leaving no fragment shown. Unlike the click
     * handlers, it does not check the current selection or touch the status bar.
     */
    fun toTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragment(transaction)
        updateDefault()

        when (index) {
            0 -> {
                if (calendarFragment == null) {
                    calendarFragment = PACalendarFragment()
                    transaction.add(R.id.fl_main, calendarFragment!!)
                } else {
                    transaction.show(calendarFragment!!)
                }
                iv_one.setImageResource(R.drawable.icon_liji_selected)
                tv_one.setTextColor(resources.getColor(R.color.colorAccent))
                ll_one.isSelected = true
            }
            1 -> {
                if (almanacFragment == null) {
                    almanacFragment = PAAlmanacFragment()
                    transaction.add(R.id.fl_main, almanacFragment!!)
                } else {
                    transaction.show(almanacFragment!!)
                }
                iv_two.setImageResource(R.drawable.icon_home_selected)
                tv_two.setTextColor(resources.getColor(R.color.colorAccent))
                ll_two.isSelected = true
            }
            2 -> {
                if (weatherFragment == null) {
                    weatherFragment = PAHomeFragment()
                    transaction.add(R.id.fl_main, weatherFragment!!)
                } else {
                    transaction.show(weatherFragment!!)
                }
                iv_five.setImageResource(R.drawable.icon_1jt)
                tv_five.setTextColor(resources.getColor(R.color.colorAccent))
                ll_five.isSelected = true
            }
        }
        // commitAllowingStateLoss lets routing from onNewIntent go ahead even after the state has
        // been saved, at the cost that the switch may be lost when the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    private fun loadCP() {
    }
}
