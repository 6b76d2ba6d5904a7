/*
 * Serves as the launch screen: it waits for privacy consent, starts location, the agreement
 * download and the first server config request, then opens MainActivity after a timed delay.
 * initView fetches agreement URLs in the background. It then proceeds at once when consent is
 * already stored; otherwise it shows an agreement dialog whose agree path starts the analytics and
 * push SDKs before proceeding, and whose other path closes the screen. The shared mHandler and
 * mGoMainTask carry every route to the home screen. isConfigLoaded and isWaitingForConfig let
 * next() and the config callback finish in either order.
 */
package com.cytaria.calendar.safety.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent

import cn.jpush.android.api.JPushInterface

import com.gzh.base.YSky
import com.gzh.base.yok.YOkCallBack
import com.gzh.luck.utils.LuckHelper
import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.app.PAMyApplication
import com.cytaria.calendar.safety.ui.MainActivity
import com.cytaria.calendar.safety.ui.base.BaseVMActivity
import com.cytaria.calendar.safety.util.ChannelUtil
import com.cytaria.calendar.safety.util.CityUtils
import com.cytaria.calendar.safety.util.LocationUtils
import com.cytaria.calendar.safety.util.MmkvTUtil
import com.cytaria.calendar.safety.util.SPUtils
import com.cytaria.calendar.safety.vm.PASplashViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import com.cytaria.calendar.safety.api.PARetrofitClient

import java.util.ArrayList
import java.util.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

import u7ac8u7229.u7229u98b1.u8836u9c45u9f15.u9b1au9b1au9dd9u8c9cu7c72
import u7ac8u7229.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15.u8836u9c45u9f15
import u7ac8u7229.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15.u9b1au8836u77e1u7cf4_2

import com.app.common.privacy.config.PrivacyConfig

class SplashActivityZs : BaseVMActivity<PASplashViewModel>() {

    /**
     * Read from this activity's own intent in next() and passed unchanged to MainActivity by
     * toHome.
     */
    private var index: Int = 0
    /**
     * Main-looper handler that holds the pending mGoMainTask; onDestroy clears it so a delayed
     * task cannot open MainActivity after this screen is gone.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var permissionDialog : PermissionDialog? = null
    /**
     * True only when the location result has state 1 and CityUtils.updateLocation returns 1; any
     * other result resets it to false.
     */
    private var isLocation = false
    private var isConfigLoaded = false
    private var isWaitingForConfig = false

    /**
     * next() queues this at 5000 ms as a fallback, and each 2-second reschedule removes the queued
     * copy first. The home screen therefore opens 2 s after the later of next() and the config
     * reply, or after 5 s if no reply comes; a reply 1 s after next() gives home at 3 s.
     */
    private val mGoMainTask = object : Runnable {
        override fun run() {
            toHome(index)
        }
    }
    /**
     * Registered on LocationUtils in requestLocation, so the observable is cast back to read its
     * city.
     */
    private val observer: Observer = Observer { observable, _ ->
        val reLocationBean = (observable as LocationUtils).city
        if (reLocationBean.state == 1) {
            isLocation = CityUtils.updateLocation(reLocationBean) == 1
        } else {
            isLocation = false
        }
    }
    val phoneStatePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Runs when the first server config answers. If next() has already run (isWaitingForConfig is
     * true), the route is decided here; otherwise it is left for next() to decide.
     */
    private fun getAllConfigFinish() {
        isConfigLoaded = true
        if (isWaitingForConfig) {
            // Both branches end in the same 2-second reschedule, because loadSplash removes and
            // reposts mGoMainTask just as the else branch does.
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        }
    }

    /**
     * Options are set on the config, which carries the app ID and the current channel, before it
     * is passed with the application context to the final call.
     */
    private fun initAppLog() {
        val config = u9b1au8836u77e1u7cf4_2("YOUR_APPLOG_APP_ID", ChannelUtil.getChannel(this))
        config.龘鼕糴(0)
        u8836u9c45u9f15.簾齇癵(true)
        config.鬚貜簾鼕貜(true)
        u8836u9c45u9f15.蠶爩竈糴鬚籲鬚(PAMyApplication.getContext(), config)
    }

    /**
     * In this activity this runs only from onAgree, so these SDKs start here only after the user
     * accepts. preInit runs before init with the same key and channel, and JPush and initAppLog
     * follow last.
     */
    private fun initUM(){
        UMConfigure.preInit(
            PAMyApplication.getContext(), "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this@SplashActivityZs)
        )
        UMConfigure.init(
            PAMyApplication.getContext(), "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this@SplashActivityZs),
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
        LuckHelper.init(PAMyApplication.getContext(), "YOUR_LUCK_APP_ID", "YOUR_LUCK_APP_KEY")

        JPushInterface.init(PAMyApplication.getContext())
        initAppLog()
    }

    /**
     * Location and the config request both start asynchronously, and then next() runs at once
     * without waiting for either; the config handshake covers a reply that arrives later.
     */
    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        requestLocation()
        getAllConfig()
        next()
    }

    @SuppressLint("CheckResult")
    private fun checkAndRequestStoragePermission() {
        // The custom dialog appears at most once, tracked by the MMKV flag permissdialog_isShow1,
        // which is set right away rather than when the dialog shows 500 ms later.
        if (!MmkvTUtil.getBoolean("permissdialog_isShow1")){
            //自定义权限申请弹窗
            permissionDialog = PermissionDialog(this, "1")
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    permissionDialog?.show()
                }
            },500)

            MmkvTUtil.set("permissdialog_isShow1", true)
        }

        val rxPermission = u9b1au9b1au9dd9u8c9cu7c72(this@SplashActivityZs)

        // Whatever the request result, the dialog is dismissed and next() runs, so startup
        // continues even when storage access is refused.
        rxPermission.貜鬚鷙(*storagePermissions).鬚竈齇竈矡糴({ permission ->

            permissionDialog?.dismiss()
            if (permission.鬚鬚鷙貜籲) {
                next()
            } else {
                next()
            }
        })
    }

    override fun startObserve() {
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Started before the consent check so the agreement URLs can be stored while the dialog is
        // open; the request runs in a coroutine and does not block this method.
        getAgreementList()

        if (PrivacyConfig.getPrivacy()) {
            checkAndRequestPermission()
        }else{
            AgreementDialog.showAgreementDialog(this@SplashActivityZs, object : AgreementDialog.AgreementCallBack {
                override fun onAgree() {
                    PrivacyConfig.setPrivacy(true)
                    initUM()
                    checkAndRequestPermission()
                }

                // Declining closes the splash without starting MainActivity, since no route task
                // has been posted yet.
                override fun onDelay() {
                    finish()
                }

            })
        }
    }

    /**
     * 获取所有协议文件
     */
    private fun getAgreementList(){
        // This scope is created here and is not tied to the activity's lifecycle, so the request
        // can still finish after the activity has closed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val service = PARetrofitClient(1).service
                val result =  service.getAgreementConfig()
                // Only a 200 response stores anything. Each item's protocolType picks one MMKV
                // key: 1 privacy, 2 user, 7 SDK list, 8 detailed list. Other types are ignored,
                // and a failed or thrown request leaves earlier stored URLs as they were.
                if (result.code == 200 ){
                    result.data?.forEach {
                        if (it != null && it.protocolType != null && it.protocolType == 1){
                            MmkvTUtil.set("privacy_agreement",it.protocolUrl)
                        }
                        if (it != null && it.protocolType != null && it.protocolType == 2){
                            MmkvTUtil.set("user_agreement",it.protocolUrl)
                        }
                        if (it != null && it.protocolType != null && it.protocolType == 7){
                            MmkvTUtil.set("sdk_list_agreement",it.protocolUrl)
                        }
                        if (it != null && it.protocolType != null && it.protocolType == 8){
                            MmkvTUtil.set("detailed_list_agreement",it.protocolUrl)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private val TAG = "Splash"
    override fun initVM(): PASplashViewModel {
        return getViewModel()
    }

    private fun setReportAndBj() {
        // Writes the file only when it is missing and YSky.isYMarker() holds, so repeated launches
        // write it at most once.
        if (!YSky.isYBjFileExistx() && YSky.isYMarker()) {
            YSky.writeYBjFilex(this)
        }
    }

    fun next(){
        permissionDialog?.dismiss()

        index = intent.getIntExtra("index", 0)
        mHandler.postDelayed(mGoMainTask,5000)
        setReportAndBj()
        YSky.deviceYActive()
        // This and getAllConfigFinish form a handshake: whichever of next() and the config
        // callback finishes second picks the route. If the config is not back yet,
        // isWaitingForConfig marks next() as done so the callback can act.
        if (isConfigLoaded) {
            isWaitingForConfig = false
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                loadSplash()
            }else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        } else {
            isWaitingForConfig = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending runnable and message on this handler, including
        // mGoMainTask.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun requestLocation() {
        LocationUtils.getInstance().setObserver(observer)
        LocationUtils.getInstance().startLocation()
    }

    fun getAllConfig() {
        // The callback first marks the config as loaded, which may pick the route, and then
        // preloads through LuckHelper. The second argument is true on API 31 and above.
        YSky.reqYFirstSerConfig(YOkCallBack {
            getAllConfigFinish()
            LuckHelper.preLoad(this@SplashActivityZs)
        },(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S))

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes only the back key so the user cannot leave the splash with it; other keys fall
        // through to the default handling.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            //事件处理
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun createShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                // The isShortcutCreated flag in SPUtils is stored only after the shortcut list is
                // assigned, so an exception leaves it unset and a later call tries again.
                if (!SPUtils.getInstance().getBoolean("isShortcutCreated", false)) {
                    val shortcutManager: ShortcutManager? = getSystemService(ShortcutManager::class.java)
                    val shortcutInfoList: MutableList<ShortcutInfo> = ArrayList()
                    // Each shortcut uses its label as both ID and label, ranks 0 to 3 by position,
                    // and a key string that createIntent passes to MainActivity as the intent
                    // extra.
                    val shortcutInfo0 = createShortcutInfo("黄历", "黄历", 0, R.drawable.huangli, "lunar")
                    if (shortcutInfo0 != null) shortcutInfoList.add(shortcutInfo0)

                    val shortcutInfo1 = createShortcutInfo("实时天气", "实时天气", 1, R.drawable.weather, "weather")
                    if (shortcutInfo1 != null) shortcutInfoList.add(shortcutInfo1)

                    val shortcutInfo2 = createShortcutInfo("资讯", "资讯", 2, R.drawable.zixun, "news")
                    if (shortcutInfo2 != null) shortcutInfoList.add(shortcutInfo2)

                    val shortcutInfo3 = createShortcutInfo("搞笑视频", "搞笑视频", 3, R.drawable.video, "video")
                    if (shortcutInfo3 != null) shortcutInfoList.add(shortcutInfo3)
                    shortcutManager?.dynamicShortcuts = shortcutInfoList

                    SPUtils.getInstance().put("isShortcutCreated", true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun createIntent(index: String): Intent? {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.putExtra("intent", index)
        return intent
    }

    private fun createShortcutInfo(id : String,shortLabel: String, rank: Int, drawable: Int,index: String): ShortcutInfo? {
        // Returns null below API 25, where ShortcutInfo is not available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val intent: Intent? = createIntent(index)
            return if (intent != null) {
                val shortcut = ShortcutInfo.Builder(this, id)
                    .setShortLabel(shortLabel)
                    .setLongLabel(shortLabel)
                    .setRank(rank)
                    .setIcon(Icon.createWithResource(this, drawable))
                    .setIntent(intent)
                    .build()
                shortcut
            } else {
                null
            }
        }
        return null
    }

    private fun loadSplash() {
        mHandler.removeCallbacks(mGoMainTask)
        mHandler.postDelayed(mGoMainTask, 2000)
    }

    /**
     * Sends the splash tag, fromTag 1 and the index, and finishes this activity so it does not
     * stay on the back stack. CLEAR_TOP removes any activities above an existing MainActivity.
     */
    fun toHome(index: Int) {
        val main = Intent(this@SplashActivityZs, MainActivity::class.java)
        main.putExtra("tag", "splash")
        main.putExtra("index", index)
        main.putExtra("fromTag",1)
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(main)
        this@SplashActivityZs.finish()
    }
}
