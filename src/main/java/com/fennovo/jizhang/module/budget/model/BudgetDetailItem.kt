/*
 * Budget row model for a monthly total, a category, a yearly total or a yearly category, with
 * amounts held as formatted strings. updateBudget turns a text amount into a Double and hands it
 * to updateAmounts, which derives the surplus, the over flag, the surplus ratio and the percent
 * text in one pass. The Parcelable pair writes and reads the constructor fields in constructor
 * order. copy and cloneItem both build a new instance with every field carried over.
 */
package com.fennovo.jizhang.module.budget.model

import android.os.Parcel
import android.os.Parcelable
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.utils.SAUtil
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

open class BudgetDetailItem(
    var type: Int=TYPE_CATEGORY,
    var name: String="",
    var categoryType: Int=0,
    var categoryId: String="",
    var categoryIcon: String?="",
    var budget: String="0",
    var expenses: String="0",
    var surplus: String?="0",
    var percent: String?="0",
    var percentFloat: Double=0.0,
    var isOver: Boolean=false,
    var isEditable:Boolean=true,
    var daySurplus:String="0.00",
    var showDaySurplus:Boolean=false
) : Parcelable {
    /**
     * A new item with the same field values, so a list can swap in a changed row.
     */
    fun copy(): BudgetDetailItem = BudgetDetailItem(type, name, categoryType, categoryId, categoryIcon, budget,
        expenses, surplus, percent, percentFloat, isOver, isEditable, daySurplus, showDaySurplus)

    /**
     * @return 是否没有设置预算
     */
    fun hasNoBudget(): Boolean {
        // Only these exact spellings count as unset, so a value such as "0.0" is treated as a
        // budget.
        return budget.isEmpty()|| budget == "0" || budget == "0f" || budget == "0.00"
    }

    /**
     * Both total types get a month or year prefix, and both category types fall through to the
     * generic label.
     */
    val budgetLabel: String
        get() = when (type) {
            TYPE_TOTAL ->"本月预算:"
            TYPE_YEAR_TOTAL ->"年度预算:"
            else -> "预算:"
        }

    /**
     * @return 复制出的新item
     */
    fun cloneItem(): BudgetDetailItem {
        return BudgetDetailItem(type, name, categoryType, categoryId, categoryIcon, budget, expenses, surplus, percent, percentFloat, isOver, isEditable, daySurplus, showDaySurplus)
    }

    val expenseLabel: String
        get() = when (type) {
            TYPE_TOTAL ->"本月支出:"
            TYPE_YEAR_TOTAL ->"年度支出:"
            else -> "支出:"
        }

    override fun describeContents(): Int {
        return 0
    }

    fun computeKey(): Long {
        // For example, type 1, name "A", categoryType 0, categoryId "5" and budget "100" hash the
        // string "1A05100". Expenses and the other fields do not affect the key. The 32-bit String
        // hash is only widened to Long, so two different rows can share a key.
        return "$type$name$categoryType$categoryId$budget".hashCode()
            .toLong()
    }

    /**
     * @return 是否是预算总计
     */
    val isTotal: Boolean
        get() = type == TYPE_TOTAL || type == TYPE_YEAR_TOTAL

    /**
     * The write order must match the argument order read in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.type)
        dest.writeString(this.name)
        dest.writeInt(this.categoryType)
        dest.writeString(this.categoryId)
        dest.writeString(this.categoryIcon)
        dest.writeString(this.budget)
        dest.writeString(this.expenses)
        dest.writeString(this.surplus)
        dest.writeString(this.percent)
        dest.writeDouble(this.percentFloat)
        dest.writeInt((if (this.isOver) 1 else 0))
        dest.writeInt((if (this.isEditable) 1 else 0))
        dest.writeString(this.daySurplus)
        dest.writeInt((if (this.showDaySurplus) 1 else 0))
    }

    //更新item的预算数据
    fun updateAmounts(userBudget: Double, userExpense: Double) {
        // The percent formatter multiplies the ratio by 100 itself, so it is given surplusRate,
        // not percentFloat.
        val nf = NumberFormat.getPercentInstance(Locale.CHINA)
        nf.roundingMode= RoundingMode.HALF_UP

        val userSurplus = userBudget - userExpense
        val isOver: Boolean = userSurplus < 0

        // The default of 1.0 makes a zero budget show a 100% surplus.
        var surplusRate = 1.0

        //预算为0时结余比例按100%计算
        if (userBudget != 0.0) {
            // For example, a budget of 200 and an expense of 50 give a surplus of 150 and a rate
            // of 0.75.
            surplusRate = userSurplus / userBudget
        }

        this.budget = SAUtil.TWO_DECIMAL_PLACES.format(userBudget)
        this.expenses = SAUtil.TWO_DECIMAL_PLACES.format(userExpense)
        this.surplus =
            SAUtil.TWO_DECIMAL_PLACES.format(userSurplus)

        percentFloat =  surplusRate * 100

        // A rate of 0.75 gives percentFloat 75 and the text "75%". A rate of 0.005 gives 0.5 and
        // "0.5%". An overspend of budget 100 and expense 150 gives -50, which also takes the
        // one-decimal branch and prints "-50%".
        if (percentFloat >=1) {
            nf.maximumFractionDigits=0
            nf.minimumFractionDigits=0
        }else{
            nf.maximumFractionDigits=1
            nf.minimumFractionDigits=0
        }

        percent= nf.format(surplusRate)


        // Spending exactly the budget leaves a surplus of 0, which is not over.
        this.isOver = isOver
    }


    //更新item的预算数据
    fun updateBudget(budget: String, expense: Double) {
        // An empty budget counts as 0.0. Commas become dots before parsing, so "12,5" is read as
        // "12.5".
        this.updateAmounts(
            if (budget.isEmpty()) 0.0 else BudgetUtil.parseAmount(budget.replace(",", ".")),
            expense
        )
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<BudgetDetailItem> =
            object : android.os.Parcelable.Creator<BudgetDetailItem> {
                override fun createFromParcel(source: Parcel): BudgetDetailItem {
                    // The reads follow the writeToParcel order. name, categoryId, budget, expenses
                    // and daySurplus are forced non-null with !!, while categoryIcon, surplus and
                    // percent may come back null.
                    return BudgetDetailItem(source.readInt(),source.readString()!!,source.readInt(),source.readString()!!,source.readString(),source.readString()!!,source.readString()!!,source.readString(),source.readString(),source.readDouble(),source.readInt() != 0,source.readInt() != 0,source.readString()!!,source.readInt() != 0)

                }

                override fun newArray(size: Int): Array<BudgetDetailItem?> {
                    return arrayOfNulls(size)
                }
            }
        /**
         * The type values select the labels and isTotal. 0 and 2 are the totals, 1 and 3 the
         * category rows.
         */
        const val TYPE_TOTAL: Int = 0 //总预算
        const val TYPE_CATEGORY: Int = 1 //分类预算
        const val TYPE_YEAR_TOTAL: Int = 2 //全年总预算
        const val TYPE_YEAR_CATE: Int = 3 //全年分类预算
    }
}
