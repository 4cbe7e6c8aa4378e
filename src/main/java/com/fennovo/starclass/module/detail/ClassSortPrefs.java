/*
 * Keeps one boolean sort flag per user and class in the private detail_class_sort_pref
 * preferences, read as false until set.
 */
package com.fennovo.starclass.module.detail;

import android.content.SharedPreferences;

import com.fennovo.starclass.SharkStarClassConfig;

public final class ClassSortPrefs {
    public static final ClassSortPrefs INSTANCE = new ClassSortPrefs();

    private ClassSortPrefs() {}

    public static boolean isClassSorted(Integer classId) {
        String userId = SharkStarClassConfig.Companion.getUserId();
        SharedPreferences sp = SharkStarClassConfig.Companion.getConfig()
            .getApplication().getSharedPreferences("detail_class_sort_pref", 0);
        // The key appends userId and classId directly, so user u1 and class 42 give
        // detail_class_sortu142; a null classId appends "null".
        return sp.getBoolean("detail_class_sort" + userId + classId, false);
    }

    public static void setClassSorted(boolean sorted, Integer classId) {
        String userId = SharkStarClassConfig.Companion.getUserId();
        SharedPreferences sp = SharkStarClassConfig.Companion.getConfig()
            .getApplication().getSharedPreferences("detail_class_sort_pref", 0);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        sp.edit().putBoolean("detail_class_sort" + userId + classId, sorted).apply();
    }
}
