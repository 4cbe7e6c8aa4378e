/*
 * Stores one ledger book as a Room row in the table account_book, where the unique index on
 * (book_id, uid) allows at most one row per book number per user. It also implements Parcelable so
 * that a book can travel inside an Android Parcel. writeToParcel writes the fields in a fixed
 * sequence, and createFromParcel reads them back in that same sequence, passing them positionally
 * to the constructor. The two methods and the constructor's parameter order therefore have to
 * change together.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 账本实体
 */
@Entity(tableName = "account_book", indices = [Index("book_id", "uid", unique = true)])
data class LedgerBookEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(name = "book_id")
    val bookId: Int, //账本id
    var name: String = "", //名称
    var color: String = "", //颜色
    @ColumnInfo(name = "create_time")
    val createTime: Long?, //创建时间
    var sdt: Int = 1, //起始日号码
    @ColumnInfo(name = "theme_id")
    var themeId: Int = 1, //主题 id
    var budget: Double = 0.0, //预算
    var tid: Int = 0, //模版 id
    val uid: String, //用户id
    var cbudget: String? = "", //分类预算
    /**
     * 是否已上传云端
     */
    var sync: Int = 0,
    /**
     * 是否隐藏资产
     */
    @ColumnInfo(name = "hide_account")
    var hideAccount: Int = 0,
    var sort: Int = 0,
    /**
     * 年预算
     */
    @ColumnInfo(name = "year_budget")
    var yearBudget: Double? = 0.0,
    /**
     * 年分类预算
     */
    @ColumnInfo(name = "year_cbudget")
    var yearCateBudget: String? = "",
    /**
     * vip截止时间
     */
    @ColumnInfo(name = "vip_date")
    var vipDate: String? = "",
    /**
     * 是否多人账本  1是，0否
     */
    @ColumnInfo(name = "is_multiple")
    var isMultiple: Int? = 0,
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors, only primitive values and strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as a presence flag followed by its value: 0 means null
        // and nothing follows, 1 means a value follows. For example, id = 5 writes 1 and then 5L,
        // and createFromParcel reads the 1 before it calls readLong.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        // From here on, the write order must match the argument order in createFromParcel exactly.
        // A field added in only one of the two places shifts every later read onto the wrong
        // value.
        parcel.writeInt(bookId)
        parcel.writeString(name)
        parcel.writeString(color)
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime!!)
        }
        parcel.writeInt(sdt)
        parcel.writeInt(themeId)
        parcel.writeDouble(budget)
        parcel.writeInt(tid)
        parcel.writeString(uid)
        // cbudget is written without a flag because writeString records null itself and readString
        // returns it.
        parcel.writeString(cbudget)
        parcel.writeInt(sync)
        parcel.writeInt(hideAccount)
        parcel.writeInt(sort)
        if (yearBudget == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(yearBudget!!)
        }
        parcel.writeString(yearCateBudget)
        parcel.writeString(vipDate)

        // isMultiple comes last and is read last, using the same 0/1 flag scheme as id, createTime
        // and yearBudget.
        if (isMultiple == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isMultiple!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<LedgerBookEntity> {
        override fun createFromParcel(parcel: Parcel): LedgerBookEntity {
            // Arguments follow the constructor's parameter order. name, color and uid are read
            // with !!, which holds because writeToParcel writes them from non-null properties.
            return LedgerBookEntity(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an empty array of the requested size, as the Parcelable contract requires for
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<LedgerBookEntity?> {
            return arrayOfNulls(size)
        }
    }
}
