/*
 * Supplies the rows of a home screen widget list that ranks this period's expense categories for
 * the default book. onDataSetChanged reloads the period total and the category list. It uses a
 * custom cycle range when the report start day is after the 1st, and the calendar month otherwise.
 * getViewAt turns each category into a row showing its share of the total as a percentage, its
 * amount, a progress value and its icons. The total and categories fields are the state shared
 * between these calls, and they are refreshed together on each data change.
 */
package com.fennovo.jizhang.module.appwidget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.BudgetCategory
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil
import com.fennovo.jizhang.utils.MoneyFormatter.flexDecimalFormat
import java.math.BigDecimal
import com.fennovo.jizhang.db.dao.DetailRepository

class SharkExpensesTopAdapter(val context: Context) : RemoteViewsService.RemoteViewsFactory {
    private val detailRepo: DetailRepository
    /**
     * The sum of the period's expenses, used as the denominator of every row's percentage.
     */
    private var total = 0.0
    private val categories = ArrayList<BudgetCategory>()

    init {
        detailRepo = AccountApp.accountComponent(context).detailRepo
    }

    private fun loadCategories(uid: String, date: Long, startDay: Int): List<BudgetCategory> {
        val bookId = TallyDefaults.defaultId()
        // A start day of 1 means the cycle is the calendar month, so year and month strings are
        // enough. Later start days use the five parts from MonthCycleUtil. This branch mirrors
        // loadTotal, so categories and total cover the same period.
        return if (startDay > 1) {
            val parts = MonthCycleUtil.getCycleDisplayParts(startDay, date)
            detailRepo.getBudgetCategoriesInRange(
                uid, bookId, parts[0], parts[1], parts[2],
                parts[3], parts[4]
            )
        } else {
            detailRepo.getBudgetCategories(
                uid, bookId, DateUtils2.formatYear(date),
                DateUtils2.formatMonth(date)
            )
        }
    }

    private fun loadTotal(uid: String, date: Long, startDay: Int): Double {
        val bookId = TallyDefaults.defaultId()
        return if (startDay > 1) {
            val parts = MonthCycleUtil.getCycleDisplayParts(startDay, date)
            detailRepo.sumExpensesBetween(
                uid, bookId, parts[0], parts[1], parts[2],
                parts[3], parts[4]
            )
        } else {
            detailRepo.getMonthExpenses(
                uid, bookId, DateUtils2.formatYear(date),
                DateUtils2.formatMonth(date)
            )
        }
    }

    override fun getCount(): Int = categories.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewAt(position: Int): RemoteViews? {
        // count is getCount(), so a position outside the current list returns null.
        if (position < 0 || position >= count) return null
        val item = categories[position]
        // The percentage is categoryTotal × 100 / total, rounded half-up to one decimal. For
        // example, 250.0 out of 1000.0 gives 25000 / 1000 = 25.0, shown as "name 25.0%".
        val categoryTotal = item.categoryTotal.toBigDecimal().multiply(100.0.toString().toBigDecimal())
        val incomeMoney = categoryTotal.divide(total.toBigDecimal(), 1, BigDecimal.ROUND_HALF_UP)
        val row = RemoteViews(context.packageName, R.layout.shark_expenses_top_item)
        row.setTextViewText(
            R.id.shark_expenses_top_item_name,
            item.categoryName + " " + incomeMoney.toDouble() + "%"
        )
        row.setTextViewText(
            R.id.shark_expenses_top_item_count,
            flexDecimalFormat.format(item.categoryTotal)
        )
        // Progress is the percentage truncated to an integer, with a minimum of 1. For example,
        // 0.4% becomes 0 and is then raised to 1, so small categories still show a sliver.
        row.setInt(R.id.shark_expenses_top_item_progress, "setProgress", incomeMoney.toInt().coerceAtLeast(1))
        // Index 0 of the icon array is the foreground icon and index 1 is the background.
        val icons = CategoryIconMapper.instance.getCategoryIcons(item.categoryIcon)
        row.setImageViewResource(R.id.shark_expenses_top_item_icon_bg, icons[1])
        row.setImageViewResource(R.id.shark_expenses_top_item_icon, icons[0])
        // The empty fill-in intent makes the whole row clickable, using the list's pending intent
        // template without adding extras.
        row.setOnClickFillInIntent(R.id.shark_expenses_top_item_root, Intent())
        return row
    }

    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = true

    override fun onCreate() {}

    /**
     * uid, date and start day are read once and passed to both loads, so the total and the
     * categories are computed for the same period.
     */
    override fun onDataSetChanged() {
        val uid = UserManager.userId()
        val date = System.currentTimeMillis()
        val startDay = ReportPeriod.getStartDay()
        total = loadTotal(uid, date, startDay)
        categories.clear()
        categories.addAll(loadCategories(uid, date, startDay))
    }

    override fun onDestroy() {
        categories.clear()
    }
}
