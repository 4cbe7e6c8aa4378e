/*
 * Defines the row model for the asset home list: each AssetsHomeItem pairs a view-type constant
 * with a payload, and Factory builds each kind. CategoryAssets serves both group headers and asset
 * rows, Total holds the three formatted sums, and Divider can be written to and read from a
 * Parcel. getStableId derives a Long id from the payload's content and falls back to the position
 * for rows without one.
 */
package com.fennovo.jizhang.assets.home

import android.os.Parcel
import android.os.Parcelable
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.utils.SAUtil
import java.math.BigDecimal

class AssetsHomeItem(val type: Int, val data: Any? = null) {

    /**
     * Casts data by type, so a row built with a mismatched payload throws ClassCastException.
     * Spacer rows and unknown types use the position, and every empty row shares one fixed id.
     */
    fun getStableId(position: Int): Long = when (type) {
        VALUE_ITEM -> (data as Total).getStableId()
        VALUE_EVENT -> (data as Divider).getStableId(position)
        VALUE_CATEGORY, VALUE_ASSET -> (data as CategoryAssets).getStableId()
        VALUE_EMPTY -> 96634189L
        else -> position.toLong()
    }

    /**
     * amountText holds the group sum set by the view model and is only filled for header rows;
     * asset rows start with an empty string.
     */
    class CategoryAssets(var amountText: String, private var isHighlighted: Boolean, val asset: Assets, private var backgroundRes: Int?) {

        fun getCategoryId(): Int = AssetTypeHelper.INSTANCE.iconForType(asset.cid)

        fun getCategoryName(): String = AssetTypeHelper.INSTANCE.typeName(asset.pid, asset.cid)

        /**
         * Debt balances are shown negated, so 200 is formatted from -200. A zero debt skips the
         * negation and formats the plain value.
         */
        fun formatAmount(): String {
            if (asset.isDebt == 1 && asset.amount != 0.toDouble()) {
                return SAUtil.TWO_DECIMAL_PLACES
                    .format(BigDecimal(-1.0).multiply(BigDecimal(asset.amount)))
            }
            return SAUtil.TWO_DECIMAL_PLACES.format(asset.amount)
        }

        /**
         * A hash of the concatenated fields, so the id changes whenever the balance or amount text
         * changes, and two different strings can hash alike.
         */
        fun getStableId(): Long = (asset.pid.toString() + amountText + asset.aid + asset.rid + asset.amount + asset.cardNum + asset.remark).hashCode().toLong()

        fun setBackgroundRes(backgroundRes: Int?) {
            this.backgroundRes = backgroundRes
        }

        fun setHighlighted(highlighted: Boolean) {
            this.isHighlighted = highlighted
        }
    }

    class Divider(val height: Int, val color: Int?, val bgResId: Int?) : Parcelable {

        fun getStableId(position: Int): Long = (position.toString() + "0" + height + color + bgResId).hashCode().toLong()

        /**
         * Each nullable int is written as a 0/1 presence flag, followed by the value only when
         * present. createFromParcel has to read in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(height)
            if (color != null) {
                dest.writeInt(1)
                dest.writeInt(color)
            } else {
                dest.writeInt(0)
            }
            if (bgResId != null) {
                dest.writeInt(1)
                dest.writeInt(bgResId)
            } else {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class DividerCreator : Parcelable.Creator<Divider> {
            /**
             * Kotlin evaluates arguments in the order written, so these reads follow the
             * writeToParcel order.
             */
            override fun createFromParcel(source: Parcel): Divider = Divider(
                height = source.readInt(),
                color = if (source.readInt() != 0) source.readInt() else null,
                bgResId = if (source.readInt() != 0) source.readInt() else null
            )

            override fun newArray(size: Int): Array<Divider?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Divider> = DividerCreator()
        }
    }

    /**
     * The parameter order is natural, minus, sum; createTotalItem takes sum first and reorders
     * them.
     */
    class Total(private val assetsNatural: String, private val assetsMinus: String, private val assetsSum: String) {
        fun getMinus(): String = assetsMinus

        fun getNature(): String = assetsNatural

        fun getSum(): String = assetsSum

        fun getStableId(): Long = (assetsNatural + assetsMinus + assetsSum).hashCode().toLong()
    }

    companion object Factory {
        const val VALUE_EVENT = 0
        const val VALUE_ITEM = 1
        const val VALUE_CATEGORY = 2
        const val VALUE_ASSET = 3
        const val VALUE_EMPTY = 4
        const val VALUE_SPACER = 5

        fun createAssetItem(asset: Assets, bgResId: Int?): AssetsHomeItem = AssetsHomeItem(VALUE_ASSET, CategoryAssets("", false, asset, bgResId))

        fun createCategoryItem(amount: String, highlighted: Boolean, asset: Assets, backgroundRes: Int?): AssetsHomeItem =
            AssetsHomeItem(VALUE_CATEGORY, CategoryAssets(amount, highlighted, asset, backgroundRes))

        fun createEmptyItem(): AssetsHomeItem = AssetsHomeItem(VALUE_EMPTY)

        fun createSpacer(): AssetsHomeItem = AssetsHomeItem(VALUE_SPACER)

        fun createTotalItem(sum: String, minus: String, nature: String): AssetsHomeItem = AssetsHomeItem(VALUE_ITEM, Total(nature, minus, sum))
    }
}
