/*
 * Parcelable holder pairing an optional BudgetDetailItem with an over-total flag, a total string
 * and an int code. writeToParcel writes the nested item, the flag, the string and the code, and
 * CREATOR reads them back in that same order, so both must change together.
 */
package com.fennovo.jizhang.module.budget.model

import android.os.Parcel
import android.os.Parcelable

open class AddBudgetDetailItem : Parcelable {
    var detailItem: BudgetDetailItem? = null
    var isBeyondTotal: Boolean = false
    var totalReckon: String = ""
    var code = 0

    /**
     * The no-argument form delegates with no item, false, an empty string and 0.
     */
    constructor() : this(null, false, "", 0)

    constructor(
        detailItem: BudgetDetailItem?,
        isBeyondTotal: Boolean,
        totalReckon: String,
        code: Int
    ) {
        this.detailItem = detailItem
        this.isBeyondTotal = isBeyondTotal
        this.totalReckon = totalReckon
        this.code = code
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.detailItem, flags)
        // A Parcel has no boolean slot here, so the flag goes out as 1 or 0 and is read back as
        // "not 0".
        dest.writeInt((if (this.isBeyondTotal) 1 else 0))
        dest.writeString(this.totalReckon)
        dest.writeInt(this.code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBudgetDetailItem?> =
            object : Parcelable.Creator<AddBudgetDetailItem?> {
                override fun createFromParcel(source: Parcel): AddBudgetDetailItem? {
                    // The class loader of this class is passed so the nested BudgetDetailItem can
                    // be rebuilt. The !! on readString throws if that slot held null, so
                    // totalReckon stays non-null.
                    return AddBudgetDetailItem(source.readParcelable<BudgetDetailItem?>(AddBudgetDetailItem::class.java.getClassLoader()),source.readInt() != 0, source.readString()!!, source.readInt())
                }

                override fun newArray(size: Int): Array<AddBudgetDetailItem?> {
                    return arrayOfNulls<AddBudgetDetailItem?>(size)
                }
            }
    }
}
