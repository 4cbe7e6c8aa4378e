/*
 * Holds the display settings for a promotional VIP activity and converts them between three forms:
 * the remote config JSON with snake_case keys, a camelCase JSON written by toJson2 and read back
 * by parseJson, and an Android Parcel. The price list stays a raw JSON string in vipPriceStr.
 * getPriceList expands it into Price objects on demand and drops entries without a price or pid.
 * Both parse methods change the receiver in place, so any key missing from the input leaves its
 * field unchanged. isActiveValid decides whether the data can be used, requiring the identity,
 * image, countdown and price fields to be set.
 */
package com.fennovo.jizhang.module.main.active

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import logging.core.Logger
import org.json.JSONArray
import org.json.JSONObject

/**
 * The default activeName "none" marks an instance with no usable activity; isActiveValid rejects
 * it in the same way as an empty name.
 */
class MPActiveDisplayInfo(
        var activeName: String = "none",
        var activeId: String = "",
        var isOpen: Boolean = false,
        var entryStyle: Int = 0,
        var entryImg: String = "",
        var floatImg: String = "",
        var countDownHour: Int = 0,
        var countDownColor: String = "#000000",
        var detailImg: String = "",
        var isIntercept: Boolean = false,
        var detailTitleColor: Int = 1,
        var vipPriceStr: String = ""
) : Parcelable {
    /**
     * One entry of the vip_price_list array; the property names match that array's JSON keys
     * exactly.
     */
    class Price(
            var original_price: String = "",
            var price: String = "",
            var pid: Int = 0,
            var title: String = "",
            var subtitle: String = "",
            var is_sale: Int = 0,
    ) : Parcelable {
        /**
         * Both parts are required; an item like {"price":"9.9"} with no pid keeps pid 0 and is
         * rejected, so getPriceList skips it.
         */
        fun isValid(): Boolean {
            return price.isNotEmpty() && pid != 0
        }

        fun isSale(): Boolean {
            return is_sale == 1
        }

        /**
         * The write order must match the argument order read back in createFromParcel; swapping
         * two writes shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(original_price)
            parcel.writeString(price)
            parcel.writeInt(pid)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeInt(is_sale)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Price> {
            /**
             * Reads back in the same order that writeToParcel wrote the fields.
             */
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Reads the remote config format (snake_case keys)
    fun parseConfig(params: String) {
        // Empty input only resets activeName, which is enough to make isActiveValid return false;
        // the other fields keep their values.
        if (params.isEmpty()) {
            Logger.tag("vip_active").log("active vip info from config is empty")
            activeName = "none"
            return
        }
        Logger.tag("vip_active").log("active vip info from config is not empty : ${params}")
        try {
            val jsonObj = JSONObject(params)
            // A present status other than "1" stops parsing here, so the entry, image and price
            // fields stay as they were; if status is absent, isOpen keeps its previous value and
            // parsing continues.
            if (jsonObj.has("status")) {
                // Android's getString coerces non-string values, so both "1" and a numeric 1 open
                // the activity.
                isOpen = jsonObj.getString("status") == "1"
                if (!isOpen) {
                    return
                }
            }
            if (jsonObj.has("entry_type")) {
                entryStyle = jsonObj.getInt("entry_type")
            }
            if (jsonObj.has("entry_img")) {
                entryImg = jsonObj.getString("entry_img")
            }
            if (jsonObj.has("floating_img")) {
                floatImg = jsonObj.getString("floating_img")
            }
            if (jsonObj.has("count_down")) {
                countDownHour = jsonObj.getInt("count_down")
            }
            // An empty color is ignored so the "#000000" default or an earlier value stays.
            if (jsonObj.has("count_down_color")) {
                val color = jsonObj.getString("count_down_color")
                if (color.isNotEmpty()) {
                    countDownColor = color
                }
            }
            if (jsonObj.has("detail_img")) {
                detailImg = jsonObj.getString("detail_img")
            }
            if (jsonObj.has("is_intercept")) {
                isIntercept = jsonObj.getString("is_intercept") == "1"
            }
            if (jsonObj.has("title_color")) {
                detailTitleColor = jsonObj.getInt("title_color")
            }
            // If the value is a JSON array, getString returns its JSON text, which getPriceList
            // parses later.
            if (jsonObj.has("vip_price_list")) {
                vipPriceStr = jsonObj.getString("vip_price_list")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Restores the fields from the JSON written by toJson2()
    fun parseJson(jsonStr: String): MPActiveDisplayInfo {
        // Every path returns this, so the call can be chained onto a constructor.
        if (jsonStr.isEmpty()) {
            activeName = "none"
            return this
        }
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("activeName")) {
                activeName = jsonObj.getString("activeName")
            }
            if (jsonObj.has("activeId")) {
                activeId = jsonObj.getString("activeId")
            }
            if (jsonObj.has("isOpen")) {
                // Unlike parseConfig, booleans are read with getBoolean, which matches the
                // true/false values that Gson writes in toJson2.
                isOpen = jsonObj.getBoolean("isOpen")
            }
            if (jsonObj.has("entryStyle")) {
                entryStyle = jsonObj.getInt("entryStyle")
            }
            if (jsonObj.has("entryImg")) {
                entryImg = jsonObj.getString("entryImg")
            }
            if (jsonObj.has("floatImg")) {
                floatImg = jsonObj.getString("floatImg")
            }
            if (jsonObj.has("countDownHour")) {
                countDownHour = jsonObj.getInt("countDownHour")
            }
            if (jsonObj.has("countDownColor")) {
                val color = jsonObj.getString("countDownColor")
                if (color.isNotEmpty()) {
                    countDownColor = color
                }
            }
            if (jsonObj.has("detailImg")) {
                detailImg = jsonObj.getString("detailImg")
            }
            if (jsonObj.has("isIntercept")) {
                isIntercept = jsonObj.getBoolean("isIntercept")
            }
            if (jsonObj.has("detailTitleColor")) {
                detailTitleColor = jsonObj.getInt("detailTitleColor")
            }
            if (jsonObj.has("vipPriceStr")) {
                vipPriceStr = jsonObj.getString("vipPriceStr")
            }
            return this
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 and restored with != 0 in createFromParcel; this order must
     * match the constructor arguments there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeName)
        parcel.writeString(activeId)
        parcel.writeInt(if (isOpen) 1 else 0)
        parcel.writeInt(entryStyle)
        parcel.writeString(entryImg)
        parcel.writeString(floatImg)
        parcel.writeInt(countDownHour)
        parcel.writeString(countDownColor)
        parcel.writeString(detailImg)
        parcel.writeInt(if (isIntercept) 1 else 0)
        parcel.writeInt(detailTitleColor)
        parcel.writeString(vipPriceStr)
    }

    companion object CREATOR : Parcelable.Creator<MPActiveDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): MPActiveDisplayInfo {
            return MPActiveDisplayInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MPActiveDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns a new list on each call, empty when vipPriceStr is empty or not a JSON array; a
     * failure partway keeps the items added before it. For example,
     * [{"price":"9.9","pid":5},{"price":""}] yields one Price with pid 5.
     */
    fun getPriceList(): ArrayList<Price> {
        val priceArray = ArrayList<Price>()
        if (vipPriceStr.isEmpty()) {
            return priceArray
        }
        try {
            val array = JSONArray(vipPriceStr)
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val price = Price()
                if (item.has("original_price")) {
                    price.original_price = item.getString("original_price")
                }
                if (item.has("price")) {
                    price.price = item.getString("price")
                }
                if (item.has("pid")) {
                    price.pid = item.getInt("pid")
                }
                if (item.has("title")) {
                    price.title = item.getString("title")
                }
                if (item.has("subtitle")) {
                    price.subtitle = item.getString("subtitle")
                }
                if (item.has("is_sale")) {
                    price.is_sale = item.getInt("is_sale")
                }
                if (price.isValid()) {
                    priceArray.add(price)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return priceArray
    }

    fun isStyleThree(): Boolean {
        return entryStyle == 3
    }

    fun isStyleOneOrTwo(): Boolean {
        return entryStyle == 1 || entryStyle == 2
    }

    /**
     * Every condition must hold, so an open activity with countDownHour 0 or an empty vipPriceStr
     * still counts as invalid.
     */
    fun isActiveValid(): Boolean {
        return activeName.isNotEmpty() && activeName != "none" &&
                activeId.isNotEmpty() &&
                isOpen &&
                entryImg.isNotEmpty() &&
                countDownHour > 0 &&
                detailImg.isNotEmpty() &&
                vipPriceStr.isNotEmpty()
    }

    /**
     * Gson names keys after the Kotlin properties, which produces the camelCase keys that
     * parseJson looks up.
     */
    fun toJson2(): String {
        return Gson().toJson(this)
    }

    /**
     * Builds a multi-line dump for logging, with one "name: value" line per field between two
     * separator lines.
     */
    override fun toString(): String {
        val sb1 = "activeName: $activeName"
        val sb2 = "activeId: $activeId"
        val sb3 = "isOpen: $isOpen"
        val sb4 = "entryStyle: $entryStyle"
        val sb5 = "entryImg: $entryImg"
        val sb6 = "floatImg: $floatImg"
        val sb7 = "countDownHour: $countDownHour"
        val sb8 = "countDownColor: $countDownColor"
        val sb9 = "detailImg: $detailImg"
        val sb10 = "isIntercept: $isIntercept"
        val sb11 = "detailTitleColor: $detailTitleColor"
        val sb12 = "vipPriceStr: $vipPriceStr"
        val sbTop = "\n====================================="
        val sbBottom = "\n====================================="
        return sbTop +
                "\n$sb1" +
                "\n$sb2" +
                "\n$sb3" +
                "\n$sb4" +
                "\n$sb5" +
                "\n$sb6" +
                "\n$sb7" +
                "\n$sb8" +
                "\n$sb9" +
                "\n$sb10" +
                "\n$sb11" +
                "\n$sb12" +
                sbBottom
    }
}
