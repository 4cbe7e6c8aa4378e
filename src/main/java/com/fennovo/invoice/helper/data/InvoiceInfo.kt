/*
 * Invoice header record stored as a Room entity, read from JSON through Gson names and passed
 * between components as a Parcelable. The Kotlin names differ from the JSON keys; for example
 * companyName maps to "title" and taxID to "number". uid has no serialized name, so Gson uses the
 * field name.
 */
package com.fennovo.invoice.helper.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id is the primary key. All other fields default to empty strings, so only id is required.
 */
@Entity
data class InvoiceInfo (
        @field:[PrimaryKey SerializedName("id")]
        var id: String, //唯一标识

        @field:[ColumnInfo SerializedName("title")]
        var companyName: String = "", //抬头，公司名称

        @field:[ColumnInfo SerializedName("number")]
        var taxID: String = "", //税号

        @field:[ColumnInfo SerializedName("address")]
        var address: String = "", //地址

        @field:[ColumnInfo SerializedName("phone")]
        var tel: String = "", //电话

        @field:[ColumnInfo SerializedName("bank")]
        var bankName: String = "", //银行名称

        @field:[ColumnInfo SerializedName("bank_number")]
        var bankAccount: String = "", //银行帐号

        @field:ColumnInfo
        var uid: String = ""
) : Parcelable {

        /**
         * Field order here defines the parcel layout and must match the argument order in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeString(id)
                        writeString(companyName)
                        writeString(taxID)
                        writeString(address)
                        writeString(tel)
                        writeString(bankName)
                        writeString(bankAccount)
                        writeString(uid)
                }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<InvoiceInfo> {
                /**
                 * Reads the eight strings in the order they were written. Any null string throws
                 * through !!.
                 */
                override fun createFromParcel(parcel: Parcel): InvoiceInfo {
                        return InvoiceInfo(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                /**
                 * Array of empty slots that the Parcelable framework fills.
                 */
                override fun newArray(size: Int): Array<InvoiceInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
