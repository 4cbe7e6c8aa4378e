/*
 * Holds the values the profile tab binds to: app name and version label, fixed at construction,
 * plus nickname and avatar, which loadUserInfo refreshes from the user session.
 */
package com.fennovo.assets.manager.app.module.mine

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.jizhang.common.user.UserSession

class SharkAssetsMineViewModel(application: Application) : AndroidViewModel(application) {

    private val appName = ObservableField(AppConfigStore.getAppName())
    private val versionText = ObservableField("v" + AppConfigStore.getVersionName())

    /**
     * When logged out, avatar gets the sentinel logout, which the avatar binding adapter turns
     * into the default picture.
     */
    fun loadUserInfo() {
        if (UserSession.isLoggedIn()) {
            val userInfo = UserSession.getUserInfo()
            avatar.set(userInfo.photo)
            nickname.set(userInfo.nickname())
        } else {
            avatar.set("logout")
            nickname.set("未登录")
        }
    }

    fun getAppName(): ObservableField<String> = appName

    fun getVersion(): ObservableField<String> = versionText

    init {
        ObservableInt()
    }
    val nickname = ObservableField<String>()
    val avatar = ObservableField<String>()
}
