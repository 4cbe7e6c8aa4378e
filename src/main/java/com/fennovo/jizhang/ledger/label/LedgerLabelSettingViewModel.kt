/*
 * Keeps separate observable label lists for expenses and income and fills them from the label DAO.
 * loadLabels runs on an IO coroutine and queries the categories of one type for the current user
 * and book. It then loads each category's labels, switches to the UI side, replaces the contents
 * of the matching list and posts "success" to the status LiveData. The list objects returned by
 * getLabelsByType are never swapped, so observers stay attached while only their contents change.
 */
package com.fennovo.jizhang.ledger.label

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity

/**
 * 标签设置页的 ViewModel，按支出/收入分类加载标签
 */
class LedgerLabelSettingViewModel(application: Application) : LedgerLabelViewModel(application) {
    private val statusLiveData: MutableLiveData<String> = MutableLiveData()
    private val expenseLabels = ObservableArrayList<CategoryItem>()
    private val incomeLabels = ObservableArrayList<CategoryItem>()

    /**
     * 获取标签列表
     * @param categoryType 分类类型
     * @return ObservableArrayList<CategoryItem> 实例
     */
    fun getLabelsByType(categoryType: String): ObservableArrayList<CategoryItem> {
        // Any value other than "expenses", including an unknown string, selects the income list.
        return if (categoryType == "expenses") {
            expenseLabels
        } else {
            incomeLabels
        }
    }

    /**
     * 获取状态
     * @return MutableLiveData<String> 实例
     */
    fun getStatus(): MutableLiveData<String> {
        return statusLiveData
    }

    /**
     * 加载标签
     * @param categoryType 分类类型
     */
    fun loadLabels(categoryType: String) {
        // Built on the IO side and copied into an observable list only inside launchUI.
        val datas = ArrayList<CategoryItem>()
        launchIO {
            val query = labelDao?.getCategoriesByType(
                userId,
                bookId,
                categoryType
            )
            // If the DAO or the query result is null, datas stays empty, so the target list is
            // cleared and the status still becomes "success".
            if (query != null) {
                for (dt in query) {
                    val category = CategoryItem(
                        categoryId = dt.cid.toString(),
                        categoryType = dt.category_type,
                        categoryName = dt.category_name,
                        iconName = dt.icon_name,
                        labels = ArrayList()
                    )
                    // Each category's list starts with one empty LedgerAccountLabelEntity placed
                    // before the stored labels. For example, a category with two stored labels
                    // holds three entries.
                    category.labels?.add(LedgerAccountLabelEntity())
                    val labels = labelDao?.getLabels(
                        userId, bookId, dt.cid
                    )
                    if (labels != null) {
                        category.labels?.addAll(labels)
                    }
                    datas.add(category)
                }
            }

            launchUI {
                // Uses the same routing rule as getLabelsByType, so results land in the list that
                // method returns for this type.
                if (categoryType == "expenses") {
                    expenseLabels.clear()
                    expenseLabels.addAll(datas)
                } else {
                    incomeLabels.clear()
                    incomeLabels.addAll(datas)
                }

                // Posted only after clear and addAll, so an observer that sees "success" finds the
                // list already replaced.
                statusLiveData.postValue("success")
            }
        }
    }

    /**
     * One category and its labels; categoryId is the DAO cid converted to a string.
     */
    class CategoryItem(
        val categoryId: String? = null,
        val categoryType: Int? = 0,
        val categoryName: String? = null,
        val iconName: String? = null,
        val labels: ArrayList<LedgerAccountLabelEntity>? = null
    )
}
