package com.fennovo.jizhang.module.login

import android.os.Bundle
import com.fennovo.jizhang.common.login.LoginResumeAccountCheckActivity
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity
import com.fennovo.jizhang.module.user.UserManager

class JiZhangAppLoginResumeAccountCheckActivity : LoginResumeAccountCheckActivity() {

    override fun onResumeAccepted() {
        super.onResumeAccepted()
        // The session is cleared before the result is handled. No intent data is passed here. The
        // account kept leaves its removal first.
        UserSession.clear()
        val context = applicationContext
        UserManager.recoverAccount { UserManager.handleLoginResult(null, context, true) }
    }

    override fun onLastAccountCleared() {
        super.onLastAccountCleared()
        prepareForRelogin()
        JiZhangLoginWxActivity.startForResult(this, 110)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
