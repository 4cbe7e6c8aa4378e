/*
 * Backs the safety-centre screen. buildItems turns the session's user info into the ordered list
 * of TitleBarConfig rows that SafeListViewAdapter shows. bindWechat sends a signed WeChat-bind
 * request and, on success, stores the returned user and rebuilds that list. Results reach the
 * screen through three holders: the observable item list, loadingState (set to load_finish once
 * any response or failure arrives) and bindWxResult (set to bindwx_fail for server code 10008).
 * Messages are shown as toasts.
 */
package com.fennovo.jizhang.module.safe

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.Utils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.login.api.LoginApiClient
import com.fennovo.jizhang.common.login.net.data.NetRespLogin
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.event.Placeholder
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class SafeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Cleared and refilled in place by buildItems, so anything observing this same list instance
     * sees each update.
     */
    private val items = ObservableArrayList<TitleBarConfig>()
    private val loadingState = MutableLiveData<String?>()
    private val bindWxResult = MutableLiveData<String?>()

    /**
     * Risk level for the header card: 0 is safe, 1 medium and 2 high; it returns 0 when there is
     * no session user.
     */
    private fun computeSafeLevel(): Int {
        val userInfo = UserSession.userInfo
        if (userInfo != null) {
            // An absent affix or absent fields count as empty, meaning not set.
            val phone = userInfo.affix?.phone ?: ""
            val email = userInfo.affix?.email ?: ""

            // 已绑定两种登录方式，并设置了紧急联系方式
            if (userInfo.isWxBind && userInfo.isPhoneBind
                && (phone.isNotEmpty() || email.isNotEmpty())
            ) {
                return 0
            }

            // 已绑定两种登录方式，但未设置紧急联系方式或其他情况
            if (userInfo.isWxBind && userInfo.isPhoneBind || phone.isNotEmpty() || email.isNotEmpty()) {
                return 1
            }

            // 未同时绑定两种登录方式，且未设置紧急联系方式
            return 2
        }
        return 0
    }

    /**
     * Null messages, such as a server response without a msg, are dropped instead of shown.
     */
    override fun showMessage(message: String?) {
        if (message != null) {
            ToastHelper.show(message)
        }
    }

    fun getItems(): ObservableArrayList<TitleBarConfig> {
        return items
    }

    /**
     * Expects the map to hold wx_usid, wx_openid, nickname and gender; any missing key arrives as
     * null.
     */
    fun bindWechat(loginMap: Map<String, String>) {
        val wxUsid = loginMap["wx_usid"]
        val wxOpenId = loginMap["wx_openid"]
        val wxNick = loginMap["nickname"]
        val wxGender = loginMap["gender"]
        val localUserId: String = UserSession.getLocalUserId()
        val timestamp = System.currentTimeMillis().toString()
        val oaid: String = SkDeviceUtil.getOaidPlaceholder(Utils.getApp())
        // The signature covers, in order, the fixed prefix, the user id, the WeChat usid, the oaid
        // value, a fixed tag and the timestamp. A null usid is appended as the text null.
        val sign = RequestSigner.signWithKey(
            StringBuilder("wxbind").append(localUserId).append(wxUsid).append(oaid).append("Tally").append(timestamp)
        )
        LoginApiClient.getInstance().api!!
            .bindWxFull(
                wxUsid,
                wxOpenId,
                wxNick, wxGender,
                localUserId, "", "1", timestamp,
                sign, "1"
            )
            .enqueue(object : MainThreadCallback<NetRespLogin>() {
                public override fun onResponseInMainThread(
                    call: Call<NetRespLogin?>,
                    response: Response<NetRespLogin?>
                ) {
                    // Posted first so the loading indicator ends whatever the outcome.
                    loadingState.postValue("load_finish")
                    if (response.isSuccessful) {
                        val loginResp: NetRespLogin? = response.body()
                        if (loginResp != null) {
                            if (loginResp.isSuccessful) {
                                // The server's user replaces the stored one, but the local affix,
                                // which holds the emergency phone and email, is carried over, and
                                // the nick fields are copied into the nickname fields.
                                val localUserInfo: JiZhangUserInfo =
                                    UserSession.getCurrentUserInfo()
                                val affix = localUserInfo.affix
                                val userInfo = loginResp.data
                                userInfo.wx_nickname = userInfo.wx_nick
                                userInfo.nickname = userInfo.nick
                                userInfo.affix = affix
                                UserSession.saveUserInfo(userInfo)
                                // Runs after saveUserInfo, so the event's receivers and the
                                // rebuild both read the updated session.
                                EventBus.getDefault().post(Placeholder())
                                buildItems()
                                showMessage("绑定成功")
                                EventTracker.logEventValue("SafeCenterPage", "曝光_绑定成功（微信）")
                            } else if (loginResp.code == 10008) {
                                bindWxResult.postValue("bindwx_fail")
                            } else {
                                showMessage(loginResp.msg)
                            }
                        }
                    } else {
                        // Non-2xx HTTP status; a 2xx response with a null body shows nothing at
                        // all.
                        showMessage(resources.getString(R.string.net_request_failed))
                    }
                }

                public override fun onFailureInMainThread(
                    call: Call<NetRespLogin?>,
                    t: Throwable
                ) {
                    loadingState.postValue("load_finish")
                    showMessage(resources.getString(R.string.net_request_failed))
                }
            })
    }

    fun getLoadingState(): MutableLiveData<String?> {
        return loadingState
    }

    fun getBindWxResult(): MutableLiveData<String?> {
        return bindWxResult
    }

    /**
     * Row order: header card, phone, createEmpty item, WeChat, createEmpty item, emergency
     * contact, createEmpty item, login status, then a final createSimple item. showDivider carries
     * the done state that the adapter uses to grey out a row.
     */
    fun buildItems() {
        val cui = UserSession.userInfo
        items.clear()
        items.add(TitleBarConfig.createWithStyle(computeSafeLevel()))

        // 手机号处理
        val phoneText: String?
        val phoneBound: Boolean
        // A null session user shows every login method as not bound.
        if (cui?.isPhoneBind == true) {
            phoneText = "已绑定"
            phoneBound = true
        } else {
            phoneText = "去绑定"
            phoneBound = false
        }
        items.add(
            TitleBarConfig.create(
                "手机号",
                "绑定后可使用手机号快速登录",
                phoneText, showDivider = phoneBound
            )
        )
        items.add(TitleBarConfig.createEmpty())


        // 微信处理
        val wxText: String?
        val wxBound: Boolean
        if (cui?.isWxBind == true) {
            wxText = "已绑定"
            wxBound = true
        } else {
            wxText = "去绑定"
            wxBound = false
        }
        items.add(
            TitleBarConfig.create(
                "微信号",
                "绑定后可使用微信号一键登录",
                wxText, showDivider = wxBound
            )
        )
        items.add(TitleBarConfig.createEmpty())


        // 应急联系方式
        val phone = cui?.affix?.phone ?: ""
        val email = cui?.affix?.email ?: ""

        val emergencyText: String?
        val emergencyBound: Boolean
        // Either contact counts as set, though the adapter still keeps this row tappable while one
        // of the two is empty.
        if (phone.isNotEmpty() || email.isNotEmpty()) {
            emergencyText = "已设置"
            emergencyBound = true
        } else {
            emergencyText = "去填写"
            emergencyBound = false
        }

        items.add(TitleBarConfig.create("应急联系方式", "可用于紧急情况下找回账号", emergencyText, showDivider = emergencyBound))
        items.add(TitleBarConfig.createEmpty())


        // 登录状态（展示无异常）
        val statusText: String = "无异常"
        items.add(
            TitleBarConfig.create(
                "登录状态", "实时检测账号安全状态",
                statusText, showDivider = true
            )
        )

        items.add(TitleBarConfig.createSimple())
    }
}
