/*
 * Renders the profile's protection and settings screen: the version label, a privacy-consent
 * toggle, links to agreement web pages, about and feedback screens, an update check, and two exit
 * flows. Each row's click goes through RxUtils.doubleClick, and most rows log an analytics event
 * before navigating. The update check runs a main-dispatcher coroutine that fetches a config
 * entry, parses its JSON value into UpdateInfoBean and compares versions to pick between a dialog
 * and a toast. Account deletion uses a two-stage dialog chain, and revoking the agreement uses a
 * single dialog. Both end by posting mExitTask, which resets stored state and pops the activity
 * stack.
 */
package com.cytaria.calendar.safety.ui.mine

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.app.core.common.config.PAAC
import com.app.core.common.ext.StateStore
import com.app.core.common.ext.click
import com.gzh.base.yuts.YIActivityUtil
import com.google.gson.Gson
import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.api.PARetrofitClient
import com.cytaria.calendar.safety.bean.UpdateInfoBean
import com.cytaria.calendar.safety.bean.UpdateRequest
import com.cytaria.calendar.safety.dialog.PADeleteDialog
import com.cytaria.calendar.safety.dialog.PADeleteUserDialog
import com.cytaria.calendar.safety.dialog.PANewVersionDialog
import com.cytaria.calendar.safety.ui.base.BaseActivity
import com.cytaria.calendar.safety.ui.webview.WebHelper
import com.cytaria.calendar.safety.util.AppSizeUtils
import com.cytaria.calendar.safety.util.AppUtils
import com.cytaria.calendar.safety.util.ChannelUtil
import com.cytaria.calendar.safety.util.DeviceUtils
import com.cytaria.calendar.safety.util.MmkvTUtil
import com.cytaria.calendar.safety.util.RxUtils
import com.cytaria.calendar.safety.util.StatusBarUtil
import com.cytaria.calendar.safety.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_yt_protect.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class PAProtectActivity : BaseActivity() {

    /**
     * The dialogs are kept in fields. The delete dialogs are built once and reused, and the update
     * dialog is rebuilt on every check that finds a newer version.
     */
    var newVersionDialog: PANewVersionDialog? = null
    var unRegistAccountDialog: PADeleteDialog? = null
    var unRegistAccountDialogTwo: PADeleteDialog? = null
    var deleteUserDialog: PADeleteUserDialog? = null
    private var updateJob: Job? = null
    private var manufacturer: String? = null
    private var notificationEnabled = false
    private val REQUEST_NOTIFA = 0x001
    private val REQUEST_BACKRUN = 0x002
    private val REQUEST_CODE_SET_WALLPAPER = 0x003
    private val RESULT_ACTION_USAGE_ACCESS_SETTINGS = 0x004

    override fun setLayoutId(): Int = R.layout.activity_yt_protect

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {
        // initData only wires the back arrow to finish(), and the row handlers are all set up in
        // initView.
        iv_pro_back.setOnClickListener { finish() }
    }

    private val mHandler = Handler(Looper.getMainLooper())

    override fun initView(savedInstanceState: Bundle?) {
        //判断手机厂商
        manufacturer = DeviceUtils.getManufacturer()
        StatusBarUtil.setPaddingSmart(this, rl_pro_top)
        // The label is "V " followed by the installed version name, so a version name of 1.4.2
        // shows "V 1.4.2".
        tv_version.text = "V ${AppUtils.getAppVersionName()}"
        RxUtils.doubleClick(rl_about, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@PAProtectActivity,"gywm")
                startActivity<PAAboutUsActivity>()
            }
        })
        // The checkbox starts from the stored consent flag, so the icon reflects whatever was
        // saved on an earlier visit.
        iv_check.isSelected =
                PAAC.getInstance().getIfAgreePrivacyProtocol()
        // Each tap flips the selected state and then writes it back, so the stored flag always
        // equals what the icon shows after the tap.
        iv_check.click {
            if (iv_check.isSelected) {
                iv_check.isSelected = false
            } else {
                iv_check.isSelected = true
            }
            PAAC.getInstance().setAgreePrivacyProtocol(iv_check.isSelected)
        }

        RxUtils.doubleClick(rl_ys, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@PAProtectActivity,"ysxy")
                // The key string tells WebHelper which page to load, and the third argument is the
                // title shown on it.
                WebHelper.showWeb(
                    this@PAProtectActivity,
                    "privacy_agreement",
                    "隐私协议"
                )
            }
        })

        RxUtils.doubleClick(rl_invite1, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@PAProtectActivity,"xhys")
                WebHelper.showWeb(
                    this@PAProtectActivity,
                    "user_agreement",
                    "用户协议"
                )
            }
        })

        RxUtils.doubleClick(rl_feedback, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@PAProtectActivity,"yjfk")
                startActivity<PAFeedbackActivity>()
            }
        })

        RxUtils.doubleClick(rl_update, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@PAProtectActivity,"jcgx")
                // A fresh request is built on every tap: a fixed source tag and config key, plus
                // the channel read from ChannelUtil for this install.
                var updateRequest = UpdateRequest()
                updateRequest.appSource = "parl"
                updateRequest.channelName = ChannelUtil.getChannel(this@PAProtectActivity)
                updateRequest.configKey = "version_message_info"

                // This scope is not tied to the activity lifecycle, so the job is kept in updateJob
                // and cancelled in onDestroy.
                updateJob = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = PARetrofitClient(1).service.getUpdate(updateRequest)
                        // This check only passes on code 200 with a non-empty configValue. Every
                        // other response, like a status other than 1, falls through to the same
                        // "already latest" toast.
                        if (response.code == 200 && response.data != null && !response.data.configValue.isNullOrEmpty()) {
                            val status = response.data.status
                            val appInfo =
                                Gson().fromJson(response.data.configValue, UpdateInfoBean::class.java)

                            // A status of 1 is the only value that leads to the version
                            // comparison.
                            if (status == 1) {
                                // 执行更新逻辑
                                if (appInfo != null && appInfo.versionId != null) {
                                    val serverVersion = appInfo.versionId!!
                                    val installedVersion = AppUtils.getAppVersionName()
                                    // isUpdata takes the installed version first and the server
                                    // version second. A true result opens the upgrade dialog, and
                                    // false shows the up-to-date toast.
                                    val hasNewVersion =
                                        AppSizeUtils.isUpdata(
                                            installedVersion,
                                            serverVersion
                                        )
                                    if (hasNewVersion) {
                                        // 提示升级
                                        val description = appInfo.versionBody ?: ""
                                        // A null downloadUrl throws here, and the catch below
                                        // turns that into the check-failed toast.
                                        val url = appInfo.downloadUrl!!
                                        // A missing mustUpdate is treated as false, so the dialog
                                        // is built for an optional update.
                                        val mustUpdate = appInfo.mustUpdate ?: false
                                        newVersionDialog = PANewVersionDialog(
                                            this@PAProtectActivity,
                                            serverVersion,
                                            description,
                                            url,
                                            mustUpdate
                                        )
                                        newVersionDialog!!.show()
                                    } else {
                                        ToastUtils.showShort("您已是最新版本")
                                    }
                                }
                            } else {
                                ToastUtils.showShort("您已是最新版本")
                            }
                        } else {
                            ToastUtils.showShort("您已是最新版本")
                        }
                    } catch (e: Exception) {
                        ToastUtils.showShort("检查更新失败")
                    }
                }
            }
        })

        RxUtils.doubleClick(rl_delete, object : RxUtils.OnEvent {
            override fun onEventClick() {
                // Stage one of deletion is built with mode 0. Confirming it opens stage two rather
                // than exiting directly.
                if (unRegistAccountDialog == null) {
                    unRegistAccountDialog =
                        PADeleteDialog(this@PAProtectActivity, 0)
                }
                // The listener is set again on every click. Reusing the same dialog instance keeps
                // at most one stage-one dialog per activity.
                unRegistAccountDialog!!.setSureListen(object :
                    PADeleteDialog.OnClickListen {
                    override fun onClickAgree() {
                        showUnRegistAccoutTwo()
                    }
                })
                unRegistAccountDialog!!.show()
                // 显示申请注销弹窗
            }
        })

        RxUtils.doubleClick(rl_sdk, object : RxUtils.OnEvent {
            override fun onEventClick() {
                WebHelper.showWeb(
                    this@PAProtectActivity,
                    "sdk_list_agreement",
                    "第三方SDK列表"
                )
            }
        })

        RxUtils.doubleClick(rl_detailed, object : RxUtils.OnEvent {
            override fun onEventClick() {
                WebHelper.showWeb(
                    this@PAProtectActivity,
                    "detailed_list_agreement",
                    "收集个人信息明示清单"
                )
            }
        })

        RxUtils.doubleClick(rl_delete_user, object : RxUtils.OnEvent {
            override fun onEventClick() {
                // The revoke-agreement dialog is created lazily on first tap and reused
                // afterwards.
                if (deleteUserDialog == null) {
                    deleteUserDialog =
                        PADeleteUserDialog(this@PAProtectActivity)
                }
                deleteUserDialog!!.setSureListen(object :
                    PADeleteUserDialog.OnClickListen {
                    override fun onClickSure() {
                        // The toast promises the 3 s delay that the postDelayed call below uses,
                        // so the two values must be changed together.
                        Toast.makeText(this@PAProtectActivity,"已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                        // Uses mExitHandler rather than mHandler, so onDestroy does not cancel this
                        // exit.
                        mExitHandler.postDelayed(mExitTask, 3000L)
                    }
                })
                deleteUserDialog!!.show()
            }
        })
    }

    private var mExitHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper 3 s after either final confirmation: the revoke-agreement path or
     * the second delete-account dialog. It clears every pending callback and message on
     * mExitHandler first, so a second queued copy from a repeated confirm does nothing after the
     * stack is gone.
     */
    private val mExitTask = Runnable {
        mExitHandler.removeCallbacksAndMessages(null)
        // The stored permission value is reset to 0 and the city entry is overwritten, so the next
        // launch does not reuse them.
        MmkvTUtil.setLong(
            "permission",
            0
        )
        MmkvTUtil.set("city_manager", "")
        // The shared state flag is cleared before the stack is popped, so anything checking it
        // afterwards sees the reset value.
        StateStore.setState(false)
        // This is done last, after every stored value has been reset, so the reset happens before
        // any activity is closed.
        YIActivityUtil.getInstance().popAllActivity()
    }

    /**
     * Only mHandler is cleared and the update check cancelled here, and mExitHandler is not, so a
     * queued mExitTask still runs after this activity is destroyed and still resets the stored
     * state.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        updateJob?.cancel()
    }

    /**
     * Stage two of account deletion, built with mode 1. In the shown code it is reached only from
     * stage one's agree callback.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo =
                PADeleteDialog(this@PAProtectActivity, 1)
        }
        // The listener is re-set on each call, just as for stage one, and the dialog instance is
        // created once and reused.
        unRegistAccountDialogTwo!!.setSureListen(object :
            PADeleteDialog.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(this@PAProtectActivity,"已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                // Stage two ends exactly like the revoke path, with the same delay, handler and
                // exit task.
                mExitHandler.postDelayed(mExitTask, 3000L)
            }
        })
        unRegistAccountDialogTwo!!.show()
    }
}
