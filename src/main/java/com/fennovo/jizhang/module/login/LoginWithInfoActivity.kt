/*
 * A variant of the last-account login screen that treats a finished countdown, or an accepted
 * result from a launched screen, as a completed login. Each such path clears UserSession, passes
 * the result intent to UserManager.handleLoginResult and closes the screen. start and finish both
 * apply the same hold animation.
 */
package com.fennovo.jizhang.module.login

import android.app.Activity
import android.content.Intent
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.login.LoginResumeAccountCheckActivity
import com.fennovo.jizhang.common.login.LoginWithLastInfoActivity
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.user.UserManager

class LoginWithInfoActivity : LoginWithLastInfoActivity() {
    /**
     * Each call, after the base class's handling, clears the session, reports a login with a null
     * intent and finishes.
     */
    override fun setCountdown(countdown: Int) {
        super.setCountdown(countdown)
        UserSession.clear()
        UserManager.handleLoginResult(null, this, true)
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for 111 and 110 are handled only when the result code is OK; any other result
        // code leaves the screen open.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                UserSession.clear()
                UserManager.handleLoginResult(data, this, true)
                finish()
            }
        } else if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                UserSession.clear()
                UserManager.handleLoginResult(data, this, true)
                finish()
            }
        } else if (requestCode == 115) {
            if (resultCode == RESULT_OK) {
                if (LoginResumeAccountCheckActivity.isUseCurrentAccount(data)) {
                    UserSession.clear()
                    UserManager.handleLoginResult(data, this, true)
                    finish()
                }
            } else {
                finish()
            }
        } else if ((requestCode == 111 || requestCode == 112) && resultCode == RESULT_OK) {
            UserSession.clear()
            UserManager.handleLoginResult(data, this, true)
            finish()
        }
    }

    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, LoginWithInfoActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
        }
    }
}
