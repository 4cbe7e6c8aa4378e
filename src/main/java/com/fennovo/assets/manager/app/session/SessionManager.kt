/*
 * Keeps the local login session in step with the server. checkSession sends the stored token,
 * service and scene to the login-info API asynchronously, and SessionCheckCallback turns the reply
 * into a ResultListener code on the main thread. A reply flagged logout=1 reports LOGOUT, clears
 * local state through logout and, if the activity is still alive, shows a dialog that cannot be
 * dismissed without tapping its button, which starts login again. Other successful replies save
 * the returned user info when it has a uid and report SUCCESS. handleLoginType only ensures a user
 * id once a login Intent arrives.
 */
package com.fennovo.assets.manager.app.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.module.home.HomeDefaults
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.jizhang.common.login.api.LoginInfoNetService
import com.fennovo.jizhang.common.login.net.data.NetRespLogin
import com.fennovo.jizhang.common.user.UserSession
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * 会话管理器
 * 负责处理用户登录状态检查、登录结果回调和登出逻辑
 */
object SessionManager {

    /**
     * 用户登出
     * 清除所有用户会话信息并发布默认首页事件
     */
    fun logout() {
        AppConfigStore.userId = ""
        UserSession.clearUserInfo()
        UserSession.resetLoginState()
        // Posted after the user id and session are cleared, so subscribers that reload the home
        // screen see the logged-out state.
        EventBus.getDefault().post(HomeDefaults())
    }

    /**
     * 检查用户会话状态
     * 当用户密码发生变化时，logout=1，需要重新登录
     *
     * @param activity 用于显示重新登录对话框
     * @param listener 结果回调监听器
     */
    fun checkSession(activity: Activity?, listener: ResultListener?) {
        val token = UserSession.getToken()
        val service = UserSession.getService()
        val scene = UserSession.getScene()

        val apiClient = LoginInfoNetService.getInstance()
        val call = apiClient.api.checkLoginInfo(token, service, scene)
        // Returns at once; the callback holds the listener and activity until the call completes,
        // and a null listener means results are dropped.
        call.enqueue(SessionCheckCallback(listener, activity))
    }


    /**
     * 会话检查回调处理类
     * 处理 API 请求的成功和失败情况
     */
    private class SessionCheckCallback(
        private val listener: ResultListener?,
        private val activity: Activity?
    ) : MainThreadCallback<NetRespLogin>() {

        override fun onFailureInMainThread(call: Call<NetRespLogin>?, t: Throwable?) {
            listener?.onResult(ResultListener.FAILURE)
        }

        override fun onResponseInMainThread(call: Call<NetRespLogin>?, response: Response<NetRespLogin>) {
            // An unsuccessful HTTP status, a null body or an unsuccessful body reports FAILURE to
            // the listener.
            if (response.isSuccessful()) {
                val result = response.body()
                if (result != null && result.isSuccessful()) {
                    val data = result.data
                    // 当登陆状态 logout=1，说明用户密码发生变化，需要重新登录
                    if (data != null && data.logout == 1) {
                        // The listener hears LOGOUT before logout() clears the state and posts
                        // HomeDefaults.
                        listener?.onResult(ResultListener.LOGOUT)
                        logout()
                        activity?.let {
                            // A finishing activity cannot host a dialog, so the local logout still
                            // happens but no prompt appears.
                            if (!it.isFinishing) {
                                val dialog = AlertDialog.Builder(it)
                                    .setMessage("密码发生变化，需要重新登录")
                                    .setCancelable(false)
                                    .setPositiveButton("确定") { dialogInterface, which ->
                                        UserSession.startLogin(it)
                                    }
                                    .create()
                                dialog.show()
                            }
                        }
                    } else {
                        // A null data or an empty uid still reports SUCCESS, only without saving
                        // user info.
                        if (data != null && !TextUtils.isEmpty(data.uid)) {
                            UserSession.saveUserInfo(data)
                        }
                        listener?.onResult(ResultListener.SUCCESS)
                        Logger.log("netRespLogin:$result")
                    }
                } else {
                    listener?.onResult(ResultListener.FAILURE)
                }
            } else {
                listener?.onResult(ResultListener.FAILURE)
            }
        }
    }

    /**
     * 会话检查结果回调接口
     */
    interface ResultListener {
        /**
         * 处理会话检查结果
         *
         * @param result 结果码，取值为伴生对象中定义的常量
         */
        fun onResult(result: Int)

        /**
         * Callers compare against these values: 0 success, -1 failure, 1 logged out by the server.
         */
        companion object {
            /** 会话检查成功 */
            val SUCCESS: Int = 0
            /** 会话检查失败 */
            val FAILURE: Int = -1
            /** 用户已登出 */
            val LOGOUT: Int = 1
        }
    }

    /**
     * 处理登录返回的 Intent
     * 记录用户标识，登录类型暂无单独处理
     *
     * @param data 登录返回的 Intent
     * @param context 上下文
     */
    fun handleLoginType(data: Intent?, context: Context) {
        // A null Intent does nothing; otherwise the user id is ensured whatever the loginType is,
        // and the two named types have empty branches.
        if (data != null) {
            AppConfigStore.ensureUserId(context)
            when (data.getStringExtra("loginType")) {
                "wx_login" -> {
                    // todo 暂不需要特殊处理
                }
                "phone_login" -> {
                    // todo 暂不需要特殊处理
                }
            }
        }
    }
}
