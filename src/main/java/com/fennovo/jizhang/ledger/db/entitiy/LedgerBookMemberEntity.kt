/*
 * Stores one collaborator of a ledger book as a Room row in book_member, where the unique index on
 * (uid, bid, member_id) allows at most one row per member per book per owner. It is Parcelable as
 * well. writeToParcel emits a null flag for id and then the remaining fields, and createFromParcel
 * reads them back in the same order to rebuild the object.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 账本协助人
 */
@Entity(tableName = "book_member", indices = [Index("uid", "bid", "member_id", unique = true)])
data class LedgerBookMemberEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val uid: String = "", //账本所属用户
    val bid: Int, //账本bid
    @ColumnInfo(name = "member_id")
    val memberId: String = "", //协助人id
    @ColumnInfo(name = "nick_name")
    var nickName: String = "", //协助人名称
    @ColumnInfo(name = "role_id")
    var roleId: Int, //角色id
    var header: String = "", //头像地址
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone stands for a null id, while a 1 flag is followed by the Long value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // This sequence (uid, bid, memberId, nickName, roleId, header) must stay aligned with the
        // reads in createFromParcel.
        parcel.writeString(uid)
        parcel.writeInt(bid)
        parcel.writeString(memberId)
        parcel.writeString(nickName)
        parcel.writeInt(roleId)
        parcel.writeString(header)
    }

    companion object CREATOR : Parcelable.Creator<LedgerBookMemberEntity> {
        override fun createFromParcel(source: Parcel): LedgerBookMemberEntity {
            // Every string is read with !! because the matching properties are non-null, so
            // writeToParcel never writes a null string for them.
            val entity = LedgerBookMemberEntity(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!
            )
            return entity
        }

        override fun newArray(size: Int): Array<LedgerBookMemberEntity?> {
            return arrayOfNulls(size)
        }
    }
}
