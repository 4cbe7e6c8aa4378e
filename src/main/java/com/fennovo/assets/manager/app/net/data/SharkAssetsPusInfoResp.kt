/*
 * Response model for one pushed asset record, whose AssetPushInfo and nested History can pass
 * between Android components as Parcelables. Each writeToParcel writes fields in a fixed order and
 * each CREATOR reads them back in that same order, so the two must change together. Nullable Int
 * fields are written as a 0/1 presence flag, followed by the value only when present.
 * AssetPushInfo embeds its History inline in the same parcel, behind its own presence flag.
 */
package com.fennovo.assets.manager.app.net.data

import android.os.Parcel
import android.os.Parcelable

import com.fennovo.common.net.resp.NetResp

class SharkAssetsPusInfoResp(var data: AssetPushInfo) : NetResp() {

    class AssetPushInfo(
        val remark: String,
        val name: String,
        val amount: String,
        val rid: String,
        val category_id: Int,
        val card_number: String,
        var aid: Int? = 0,
        var img: String? = "",
        var minus: Int? = 0,
        var is_cc: Int? = 0,
        val h_obj: History?,
        var pid: Int? = 0
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Nullable ints use the flag: aid = 5 writes 1 then 5, while aid = null writes only 0,
         * which createFromParcel turns back into null rather than the default 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(remark)
            parcel.writeString(name)
            parcel.writeString(amount)
            parcel.writeString(rid)
            parcel.writeInt(category_id)
            parcel.writeString(card_number)
            if (aid != null) {
                parcel.writeInt(1)
                parcel.writeInt(aid!!)
            } else {
                parcel.writeInt(0)
            }
            // img has no flag because writeString records null itself, and the reader uses a plain
            // readString for it.
            parcel.writeString(img)
            if (minus != null) {
                parcel.writeInt(1)
                parcel.writeInt(minus!!)
            } else {
                parcel.writeInt(0)
            }
            if (is_cc != null) {
                parcel.writeInt(1)
                parcel.writeInt(is_cc!!)
            } else {
                parcel.writeInt(0)
            }
            // History's fields follow inline after the 1 flag with no length prefix, so
            // History.createFromParcel must consume exactly what History.writeToParcel wrote.
            if(h_obj != null){
                parcel.writeInt(1)
                h_obj.writeToParcel(parcel, 0)
            }else{
                parcel.writeInt(0)
            }
            if(pid != null){
                parcel.writeInt(1)
                parcel.writeInt(pid!!)
            }else{
                parcel.writeInt(0)
            }

        }

        /**
         * Lists only the non-null constructor fields; aid, img, minus, is_cc, h_obj and pid are
         * left out.
         */
        override fun toString(): String {
            return "AssetPushInfo(remark='$remark', name='$name', amount='$amount', rid='$rid', category_id=$category_id, card_number='$card_number')"
        }
        companion object CREATOR : Parcelable.Creator<AssetPushInfo> {
            override fun createFromParcel(parcel: Parcel): AssetPushInfo {
                // Arguments are evaluated left to right to match the write order; each inline if
                // reads the flag first and only then the value.
                return AssetPushInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) History.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                )
            }

            override fun newArray(size : Int) = arrayOfNulls<AssetPushInfo>(size)
        }
    }

    class History(
        var lid: Int? = 0,
        var amount: String? = "0.0",
        var h_amount: String? = "0.0",
        var create_time: String? = "",
        var client_id: String? = "",
        var aid: Int? = 0,
        var type: Int? = 7,
        var rid: String? = ""
    ) : Parcelable {
        /**
         * Returns amount as a Double, with 0.0 for null, empty or unparsable text: "12.5" gives
         * 12.5, while "abc" throws NumberFormatException inside the try and gives 0.0.
         */
        fun amount(): Double {
            return if (amount.isNullOrEmpty()) 0.0 else try {
                 amount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }
        }
        override fun describeContents() = 0
        /**
         * Uses the same flag scheme as AssetPushInfo for lid, aid and type; the four strings and
         * rid go through writeString, which keeps null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (lid != null) {
                parcel.writeInt(1)
                parcel.writeInt(lid!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(amount)
            parcel.writeString(h_amount)
            parcel.writeString(create_time)
            parcel.writeString(client_id)
            if (aid != null) {
                parcel.writeInt(1)
                parcel.writeInt(aid!!)
            } else {
                parcel.writeInt(0)
            }
            if (type != null) {
                parcel.writeInt(1)
                parcel.writeInt(type!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(rid)
        }

        companion object CREATOR : Parcelable.Creator<History> {
            override fun createFromParcel(parcel: Parcel): History {
                // Strings are read without !! because every String field of History is nullable.
                return History(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<History?> {
                return arrayOfNulls(size)
            }
        }
    }
}
