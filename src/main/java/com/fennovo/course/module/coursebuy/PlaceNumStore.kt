/*
 * Keeps a per-uid count in the private star_class_place_num_pref SharedPreferences file under
 * place_num followed by the uid. Reading an unset uid returns a random 150 to 200 without saving
 * it, so repeated reads can differ until setPlaceNum writes.
 */
package com.fennovo.course.module.coursebuy

import android.app.Application
import android.content.Context

class PlaceNumStore(private val application: Application) {

    private fun randomPlaceNum(): Int {
        return (150..200).random()
    }

    fun getPlaceNum(uid: String): Int {
        val sp =
            application.getSharedPreferences("star_class_place_num_pref", Context.MODE_PRIVATE)
        return sp.getInt("place_num${uid}", randomPlaceNum())
    }

    // Counts above nine are stored two lower than given
    fun setPlaceNum(uid: String,placeNum:Int){
        val sp =
            application.getSharedPreferences("star_class_place_num_pref", Context.MODE_PRIVATE)
        sp.edit().putInt("place_num${uid}",if (placeNum >9) placeNum - 2 else placeNum).apply()
    }
}
