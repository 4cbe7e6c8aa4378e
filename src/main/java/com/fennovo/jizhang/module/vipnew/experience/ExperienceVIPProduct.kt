/*
 * Holds a purchasable experience-VIP product and builds a list of them from a JSON array string.
 * parseList creates one default product for each array element. It overwrites only the fields
 * whose keys are present, so a missing key keeps the constructor default, such as id "0".
 * getPriceText formats the stored price string for display.
 */
package com.fennovo.jizhang.module.vipnew.experience

import org.json.JSONArray

// Only the first six values are kept; the remaining parameters are accepted but not stored.
class ExperienceVIPProduct(
    var title: String = "",
    var subTitle: String = "",
    var price: String = "",
    var useTd: Int = 0,
    var days: Int = 0,
    var id: String = "0",
    originPrice: String = "",
    continuePrice: String = "",
    originDays: Int = 0,
    continueDays: Int = 0,
    saleTxt: String = "",
    productId: String = "",
    comment: String = ""
) {

    /**
     * Appends the yuan suffix to the raw string without number formatting, so "9.9" shows as
     * "9.9元" and an empty price shows as just "元".
     */
    fun getPriceText(): String {
        return "${price}元"
    }

    companion object {
        fun parseList(s: String?): ArrayList<ExperienceVIPProduct> {
            val list = ArrayList<ExperienceVIPProduct>()
            // Null or empty input returns an empty list without reaching the JSON parser.
            if (s.isNullOrEmpty()) return list
            // Any parse or type error ends the loop and returns the items added so far. For
            // example, if the third element is not an object, or its use_td is not numeric, only
            // the first two products are returned.
            try {
                val jsonArray = JSONArray(s)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val item = ExperienceVIPProduct()
                    if (jsonObject.has("title")) {
                        item.title = jsonObject.getString("title")
                    }
                    if (jsonObject.has("subtitle")) {
                        item.subTitle = jsonObject.getString("subtitle")
                    }
                    if (jsonObject.has("price")) {
                        item.price = jsonObject.getString("price")
                    }
                    if (jsonObject.has("use_td")) {
                        item.useTd = jsonObject.getInt("use_td")
                    }
                    if (jsonObject.has("days")) {
                        item.days = jsonObject.getInt("days")
                    }
                    if (jsonObject.has("id")) {
                        item.id = jsonObject.getString("id")
                    }
                    list.add(item)
                }
            } catch (e: Exception) {
            }
            return list
        }
    }
}
