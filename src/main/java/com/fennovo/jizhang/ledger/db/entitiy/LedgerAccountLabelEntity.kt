/*
 * Stores labels in the Room table account_label and also implements Parcelable, so a label can be
 * passed between Android components. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. Each nullable number is preceded by a presence flag. The
 * ignored account total is not stored in the table but does travel through the parcel.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 *
 * 标签表
 */
@Entity(
        tableName = "account_label",
        indices = [Index(value = ["uid", "bid", "cid", "label_id"], unique = true)]
)
data class LedgerAccountLabelEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Long? = null,
        var label_name: String? = "",
        var label_order: Int? = 0,
        var label_id: Int? = 0,
        var cid: Long? = 0,
        var uid: String? = "",
        @Ignore
        var account: Double = 0.0,
        var bid: Int? = 0
) : Parcelable {
    /**
     * Prefixes the name with a hash: "food" becomes "#food". A null or empty name gives "".
     */
    fun nameStr(): String {
        return if (label_name?.isNotEmpty() == true) "#" + label_name else ""
    }

    override fun describeContents() = 0

    /**
     * A nullable numeric field is written as flag 1 followed by its value, or as a lone 0 when it
     * is null. Strings are written directly because writeString accepts null. The field order is
     * id, label_name, label_order, label_id, cid, uid, account, bid.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else parcel.writeInt(0)

        parcel.writeString(label_name)

        if (label_order != null) {
            parcel.writeInt(1)
            parcel.writeInt(label_order!!)
        } else parcel.writeInt(0)

        if (label_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(label_id!!)
        } else parcel.writeInt(0)

        if (cid != null) {
            parcel.writeInt(1)
            parcel.writeLong(cid!!)
        } else parcel.writeInt(0)

        parcel.writeString(uid)
        parcel.writeDouble(account)


        if (bid != null) {
            parcel.writeInt(1)
            parcel.writeInt(bid!!)
        } else parcel.writeInt(0)

    }

    companion object CREATOR : Parcelable.Creator<LedgerAccountLabelEntity> {
        override fun createFromParcel(parcel: Parcel): LedgerAccountLabelEntity {

            // The arguments are read positionally in the write order and passed in constructor
            // order. Reordering either the constructor parameters or the write calls would make
            // the fields decode into the wrong properties.
            return LedgerAccountLabelEntity(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readDouble(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<LedgerAccountLabelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
