/*
 * Writes false to "date_badge_show" in the private "date_badge" preferences, applied through
 * EditorCompat; the keypad calls it on each date click.
 */
package com.fennovo.jizhang.widget.calc;

import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.jizhang.AccountApp;

public class DateBadgeHelper {

    public static void clearBadge() {
        SharedPreferences.Editor editor = AccountApp.getInstance().getSharedPreferences("date_badge", 0).edit()
                .putBoolean("date_badge_show", false);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }
}
