/*
 * Wraps each Discover list row's payload together with a view type. The factory fixes these codes:
 * 1 for bill, 2 for budget, 3 for assets, 4 for course, 5 for discover and 7 for divider. Row ids
 * are hashes of a type-digit prefix joined with the row's content, so rows with equal content get
 * equal ids.
 */
package com.fennovo.jizhang.module.discover

import com.fennovo.course.data.bean.CourseIndexInfo
import com.fennovo.jizhang.module.discover.BudgetModel.BudgetBean
import com.fennovo.jizhang.module.find.DiscoverG

/**
 * One row of the Discover list: its data and its view type.
 */
class SkDiscoverItem(val data: Any?, val type: Int) {

    /**
     * Only Divider uses the position. An unrecognised or null payload gets -1.
     */
    fun getItemId(position: Int?): Long = when (data) {
        is BillItem -> data.getItemId(position)
        is BudgetBean -> ("2" +
                data.status + data.budget + data.spent + data.name + data.period).hashCode().toLong()
        is AssetsItem -> data.getItemId(position)
        is CourseIndexInfo -> ("4" +
                data.title + data.chapter_number + data.desc + data.img +
                data.origin_price + data.sale_price).hashCode().toLong()
        is DiscoverG -> data.toString().hashCode().toLong()
        is Divider -> data.getItemId(position)
        else -> -1L
    }

    /** One row in the Bill section. */
    class BillItem(
        val title: String = "",
        val category: String = "",
        val amount: String = "",
        val note: String = "",
        val date: String = ""
    ) {
        /**
         * The position is ignored, so identical bills share an id.
         */
        fun getItemId(position: Int?): Long {
            return ("1" +
                    title + category + amount + note + date).hashCode().toLong()
        }
    }

    /** Holds the three asset values displayed in the Assets section. */
    class AssetsItem(val assets: String = "0.00", val liabilities: String = "0.00", val netWorth: String = "0.00") {
        fun getItemId(position: Int?): Long = ("3" +
                assets + liabilities + netWorth).hashCode().toLong()

        /**
         * Compares the three displayed strings.
         */
        fun isSameAs(other: AssetsItem?): Boolean =
            other != null && assets == other.assets && liabilities == other.liabilities && netWorth == other.netWorth
    }

    class Divider(val kind: Int, val startValue: Int? = null, val endValue: Int? = null) {
        /**
         * The position is part of the id, so otherwise identical dividers get different ids. A
         * divider of kind 12 at position 3 hashes "3712nullnull".
         */
        fun getItemId(position: Int?): Long =
            (position.toString() + "7" + kind + startValue + endValue).hashCode().toLong()
    }

    companion object factory {
        fun createBillItem(item: BillItem) = SkDiscoverItem(item, 1)
        fun createEmptyBillItem() = SkDiscoverItem(BillItem(), 1)
        fun createBudgetItem(bean: BudgetBean) = SkDiscoverItem(bean, 2)
        fun createEmptyBudgetItem() = SkDiscoverItem(BudgetBean(), 2)
        fun createAssetsItem(item: AssetsItem) = SkDiscoverItem(item, 3)
        fun createCourseItem(course: CourseIndexInfo?) = SkDiscoverItem(course, 4)
        fun createDiscoverItem(discover: DiscoverG?) = SkDiscoverItem(discover, 5)
        /**
         * Each divider created here has kind 12 and no start or end value.
         */
        fun createDivider() = SkDiscoverItem(Divider(12), 7)
    }
}
