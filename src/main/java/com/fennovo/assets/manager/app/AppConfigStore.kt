/*
 * Holds process-wide state for the assets module in a companion object: the current user id, the
 * AppConfig and whether the sub-app entry has configured the module. ensureUserId caches the user
 * id, and the two reset methods clear it, read it again and re-init SharkAssetsNetClient with
 * appConfig. initConfig must therefore run before either reset method and before any getter that
 * reads appConfig.
 */
package com.fennovo.assets.manager.app

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.fennovo.assets.manager.app.net.SharkAssetsNetClient
import com.fennovo.common.AppConfig
import com.fennovo.jizhang.common.user.UserPrefs

class AppConfigStore {

    companion object {

        var userId = ""

        /**
         * Because this is lateinit, reading it before initConfig throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appConfig: AppConfig

        var isConfigured = false

        /**
         * The flag is stored per user under "hasShow" plus userId, so userId should be set by
         * ensureUserId first, and a different user sees the dialog again.
         */
        fun shouldShowFirstDialog(context: Context): Boolean {

            val prefs = context.getSharedPreferences("first_dialog_pref", Context.MODE_PRIVATE)
            val key = "hasShow" + userId
            val hasShow = prefs.getBoolean(key, false)
            return !hasShow
        }

        private fun markFirstDialogShown(context: Context) {
            val prefs = context.getSharedPreferences("first_dialog_pref", Context.MODE_PRIVATE)
            val key = "hasShow" + userId
            prefs.edit().putBoolean(key, true).apply()
        }

        fun getAppName(): String {
            return appConfig.appName()
        }

        fun getVersionName(): String {
            return appConfig.versionName()
        }

        fun getChannel(): String {
            return appConfig.channel()
        }

        fun getPlatform(): String {
            return "android"
        }

        /**
         * True in the sub-app inside the host app: only its entry (SharkAssetsSappHomeActivity)
         * calls resetUserAndConfigure, which sets isConfigured.
         */
        fun isSapp(): Boolean {
            return isConfigured
        }

        fun initConfig(appConfig: AppConfig) {
            this.appConfig = appConfig
        }

        fun resetUserId(context: Context) {
            userId = ""
            ensureUserId(context)
            SharkAssetsNetClient.instance.init(appConfig)
        }

        fun resetUserAndConfigure(context: Context) {
            userId = ""
            isConfigured = true
            ensureUserId(context)
            SharkAssetsNetClient.instance.init(appConfig)
        }

        fun showFirstDialog(context: Context) {
            if (!isConfigured) {
                return
            }
            if (shouldShowFirstDialog(context)) {

                val builder = AlertDialog.Builder(context)
                builder.setTitle("使用须知")
                builder.setMessage("只需定期更新资产账户中的余额，即可轻松掌控资产状况")
                        .setPositiveButton("我知道了") { _, _ -> }
                        .show()
                // The dialog is marked as shown right after show(), not when its button is
                // pressed, so closing it any other way still counts as shown.
                markFirstDialogShown(context)
            }
        }

        /**
         * UserPrefs is queried only while userId is empty; later calls return the cached value
         * until a reset method clears it.
         */
        fun ensureUserId(context: Context): String {
            if (TextUtils.isEmpty(userId)) {
                val uid = UserPrefs.getUidOrGuestId(context)
                userId = uid
            }
            return userId
        }
    }
}
