/*
 * Holds period and yearly amounts as strings with their category lists, and parses each amount to
 * a Double.
 */
package com.fennovo.jizhang.net.resp

class ReckonBean(
    var reckon_amount: String? = "",
    var reckon_classify: List<ReckonClassifyItem>? = null,

    var year_reckon_amount: String? = "",
    var year_reckon_classify: List<ReckonClassifyItem>? = null,
) {

    /**
     * The early return handles null, so the !! cannot throw; "12.5" gives 12.5, while "abc" prints
     * its stack trace and gives 0.0.
     */
    fun reckonAmountD(): Double {
        reckon_amount?:return 0.0
        return try {
            reckon_amount!!.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * The yearly amount follows the same rule.
     */
    fun yearReckonAmountD(): Double {
        year_reckon_amount?:return 0.0
        return try {
            year_reckon_amount!!.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }
}
