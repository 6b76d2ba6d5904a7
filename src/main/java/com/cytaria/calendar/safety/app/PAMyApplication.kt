/*
 * Sets up the app's libraries only in the main process and tracks ad activities as they come to
 * the front. attachBaseContext installs MultiDex before anything else runs, and onCreate stores
 * the application context in the companion object. onCreate then gives each non-main process its
 * own WebView data directory and stops early in those processes. In the main process it starts
 * dependency injection and storage, then initializes YSky, plus analytics, push and ads when the
 * channel check allows it. Last, it registers this class for activity callbacks so
 * onActivityResumed sees every activity resumed in this process.
 */
package com.cytaria.calendar.safety.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDex
import app.ad.sdk.PAAdConfig
import app.ad.sdk.PAAdCore
import app.main.data.shared.cache.config.PAFastCacheConfig
import app.main.data.shared.config.PAIsConfig
import app.main.data.shared.di.appModule
import app.storage.fast.cache.core.api.PAFastCache
import cn.jpush.android.api.JPushInterface
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.gzh.base.YSky
import com.gzh.base.mode.YConfigs
import com.gzh.base.ybase.YBastApp
import com.gzh.base.yuts.YIActivityUtil
import com.gzh.luck.utils.LuckHelper
import com.cytaria.calendar.safety.service.PAFrontNotify
import com.cytaria.calendar.safety.util.AppUtils
import com.cytaria.calendar.safety.util.ChannelUtil
import com.cytaria.calendar.safety.util.MmkvTUtil
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import me.jessyan.autosize.AutoSizeConfig
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlin.properties.Delegates

class PAMyApplication : YBastApp(), Application.ActivityLifecycleCallbacks {

    // 基础包名
    @JvmField
    val basePackage = "com.cytaria.calendar.safety"

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes outside the primary dex can be loaded by everything
        // that follows.
        MultiDex.install(base)
    }

    override fun onActivityResumed(activity: Activity) {
        //每当一个activity 加载出来后，判断是否广告界面，
        //如果是的话，添加到自定义的列表中去
        checkAdActivity(activity)
        // Matching is by substring of the fully qualified class name. For example,
        // com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity matches, so it is handed to
        // YIActivityUtil, and any other activity is ignored.
        if (activity.javaClass.name.contains("com.qq.e")
                || activity.javaClass.name.contains("com.bytedance.sdk.openadsdk")
                || activity.javaClass.name.contains("com.kwad.sdk")
                || activity.javaClass.name.contains("com.baidu.mobads")) {
            YIActivityUtil.getInstance().addActivity(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onCreate() {
        super.onCreate()
        // 设置上下文
        CONTEXT = applicationContext
        // From API 28, processes cannot share one WebView data directory, so each process other
        // than the main one gets a suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(this)
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        // Compared against the fixed basePackage, not packageName. Any process whose name differs,
        // or whose name could not be read (null), skips all setup below.
        if (!TextUtils.equals(basePackage, getProcessName(this))) {
            return
        }
        // Koin starts before the other setup, so appModule dependencies can be resolved from this
        // point on.
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@PAMyApplication)
            modules(appModule)
        }
        MMKV.initialize(this)
        initYSky()
        // Analytics, push, the luck helper and the ad SDK start only when PAIsConfig.isChannel()
        // is true.
        if (PAIsConfig.isChannel()) {
            // preInit comes before init, and both get the same channel string from ChannelUtil.
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this))
            UMConfigure.init(
                this,
                "YOUR_UMENG_APP_KEY",
                ChannelUtil.getChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setProcessEvent(true)
            // 获取AppKey和App Secret，请替换成您的AppKey和App Secret
            LuckHelper.init(this, "YOUR_LUCK_APP_ID", "YOUR_LUCK_APP_SECRET")
            JPushInterface.init(this) //初始化极光推送
            initAdSdk()
        }

        PAFastCache.init(PAFastCacheConfig())
        PAFrontNotify.showNotification(this)
        // Registered only in the main process, so the resume tracking above never runs in other
        // processes.
        registerActivityLifecycleCallbacks(this)
        // Excludes each of these seven stub activity classes from AutoSize screen adaptation.
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_Activity::class.java)
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
    }

    fun checkAdActivity(activity: Activity) {
        // Matches ad SDK activities; the result is not used
        if (activity.javaClass.name.contains("com.qq.e")
                || activity.javaClass.name.contains("com.bytedance.sdk.openadsdk")
                || activity.javaClass.name.contains("com.kwad.sdk")
                || activity.javaClass.name.contains("com.baidu.mobads")) {
        }
    }


    /**
     * Called only from the channel branch of onCreate. It builds the config from the app id and
     * channel, sets mode 0, turns on logging and passes the config to PAAdCore.init.
     */
    fun initAdSdk() {
        val adConfig = PAAdConfig("YOUR_AD_APP_ID", ChannelUtil.getChannel(this))
        adConfig.setMode(0)
        PAAdCore.setLogEnabled(true)
        adConfig.setEnabled(true)
        PAAdCore.init(this, adConfig)

    }

    // 初始化 YSky
    fun initYSky() {
        // Saves the channel under "dst_chl" before YSky.init runs.
        MmkvTUtil.set("dst_chl", ChannelUtil.getChannel(this))
        val configs = YConfigs()
        configs.appSource = "parl"
        configs.appChannel = ChannelUtil.getChannel(this)
        configs.appPackage = packageName
        configs.appVersion = AppUtils.getAppVersionName()
        configs.debug = false
        // Derived from packageName. A package "a.b" yields "a.b.receiver.LockReceiver".
        configs.clazzName = "$packageName.receiver.LockReceiver"
        YSky.init(configs)
    }

    // The current process name: from API 28 the platform's, below it read from /proc/self/cmdline
    fun getProcessName(cxt: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A static platform call, available only from API 28.
            return Application.getProcessName()
        }
        try {
            val reader = BufferedReader(FileReader(File("/proc/self/cmdline")))
            return reader.use { it.readLine() }.trim { it <= ' ' }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the file cannot be read or parsed.
        return null
    }

    companion object {
        /**
         * Set once in onCreate and readable from anywhere through the companion object.
         */
        var CONTEXT: Context by Delegates.notNull()

        fun getContext(): Context = CONTEXT
    }
}
