package com.fennovo.jizhang.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.ad.AdConfigInitiator
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.common.utils.StateChecker
import java.io.File

/**
 * App-level flags and the SDK start after privacy consent. Helpers that already exist in
 * AppUtils2 are not repeated here.
 */
object AppUtils {

    private fun alarmPrefs(): SharedPreferences =
        AccountApp.getInstance().getSharedPreferences("alarm_prep", Context.MODE_PRIVATE)

    private fun privacyPrefs(): SharedPreferences =
        AccountApp.getInstance().getSharedPreferences(AccountApp.PRIVACY_PREFS, Context.MODE_PRIVATE)

    /**
     * A test-keys build or an su binary in one of the usual places counts as rooted.
     */
    @JvmStatic
    fun isDeviceRooted(): Boolean = StateChecker.isRooted()

    /**
     * true asks for the privacy dialog on the next start (after the account is withdrawn); false
     * records that the user has agreed.
     */
    @JvmStatic
    fun setPrivacyDialogShown(show: Boolean) {
        privacyPrefs().edit().putBoolean(AccountApp.KEY_PRIVACY_DIALOG_SHOWN, show).apply()
        AccountApp.needPrivacyConsent = show
    }

    /** The alarm-setting entry shows a red dot until the alarm screen is first opened. */
    @JvmStatic
    fun shouldShowRedDot(): Boolean = alarmPrefs().getBoolean("first_red_dot", true)

    @JvmStatic
    fun clearFirstRedDot() {
        alarmPrefs().edit().putBoolean("first_red_dot", false).apply()
    }

    /**
     * Starts what may only run after consent and is not ads or push: the device id (OAID) fetch.
     */
    @JvmStatic
    fun initSdks(context: Context) {
        SkDeviceUtil.initOaid(context)
    }

    /** Starts the ad SDKs (GroMore, GDT, Pangle) through the app's ad config. */
    @JvmStatic
    fun initAds(context: Context) {
        AdConfigInitiator().init(context)
    }
}
