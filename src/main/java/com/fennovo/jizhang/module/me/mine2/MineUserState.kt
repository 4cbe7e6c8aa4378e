/*
 * Copies what the mine header shows from a user info object when it is built, by default the
 * current user. Later changes to that user do not reach it. markNotLoggedIn overwrites every
 * display field with fixed placeholders and returns the same instance for chaining.
 */
package com.fennovo.jizhang.module.me.mine2

import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.module.achievement.SignInPrefs
import com.fennovo.jizhang.module.user.UserManager

/*
 * mine页面需要使用的数据，和 userInfo 一同用此类进行管理
 *
 * */
class MineUserState {


    val userInfo: JiZhangUserInfo?

    var avatarUrl: String? = null
        private set

    var nickname: String? = null
        private set

    var vip: Boolean = false
        private set

    var signDays: String? = null
        private set

    var totalDays: String? = null
        private set

    var totalTally: String? = null
        private set

    var loggedIn: Boolean = false
        private set

    constructor(userInfo: JiZhangUserInfo? = UserManager.getCurrentUser()) {
        this.userInfo = userInfo
        avatarUrl = userInfo?.photo
        nickname = userInfo?.nickname()
        // loggedIn is read from UserManager rather than derived from the userInfo argument.
        loggedIn = UserManager.isLogin()
        // vip comes from SignInPrefs.isSignInDone for the user, and is false when there is no
        // user.
        vip = userInfo?.let { SignInPrefs.isSignInDone(it) } ?: false
        signDays = userInfo?.getSignDays()
        totalDays = userInfo?.getTotalDays()
        totalTally = userInfo?.getTotalTally()
    }


    fun markNotLoggedIn(): MineUserState {
        nickname = "未登录"
        avatarUrl = "notLogin"

        loggedIn = false
        vip = false
        signDays = "-"
        totalDays = "-"
        totalTally = "-"
        return this
    }

}
