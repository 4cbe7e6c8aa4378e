package com.fennovo.jizhang.config

import android.content.Context
import com.fennovo.jizhang.AccountApp

/**
 * Small app preferences read by the year bill screens, kept in the app's "shark_prep" file.
 */
object PreferenceUtils {
    private const val KEY_BILL_YEAR_GUIDE_SHOW_STATE = "bill_year_guide_show_state"

    /** How far the year bill guide has been shown; 0 when it never was. */
    @JvmStatic
    fun getBillYearGuideShowState(): Int {
        return AccountApp.getApp().getSharedPreferences("shark_prep", Context.MODE_PRIVATE)
            .getInt(KEY_BILL_YEAR_GUIDE_SHOW_STATE, 0)
    }
}
