/*
 * Persists a per-user place count in private SharedPreferences. Each count is keyed by a fixed
 * prefix plus the user id.
 */
package com.fennovo.jizhang.module.starclass

import android.app.Application
import android.content.Context

class PlaceNumStore(private val application: Application) {

    companion object {
        const val STORE_KEY_NAME = "star_class_place_num_pref"
        const val STORE_BASE_UID = "place_num"
    }

    private fun randomPlaceNum(): Int {
        return (150..200).random()
    }

    fun getPlaceNum(uid: String): Int {
        val pref = application.getSharedPreferences(STORE_KEY_NAME, Context.MODE_PRIVATE)
        // A user with no saved value gets a random 150 to 200, which is not stored.
        return pref.getInt("${STORE_BASE_UID}$uid", randomPlaceNum())
    }

    fun savePlaceNum(uid: String, num: Int) {
        val pref = application.getSharedPreferences(STORE_KEY_NAME, Context.MODE_PRIVATE)
        // Saving 150 stores 148; a value of 9 or less is stored unchanged.
        pref.edit().putInt("${STORE_BASE_UID}${uid}", if (num > 9) num - 2 else num).apply()
    }

}
