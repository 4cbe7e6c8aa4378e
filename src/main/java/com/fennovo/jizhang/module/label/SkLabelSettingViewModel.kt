/*
 * Holds the expense and income category lists, each category carrying its account labels, for the
 * label settings pages. loadCategories reads categories and then each category's labels through
 * categoryRepo on an IO coroutine. It then switches to the UI side to replace the matching list's
 * contents in place and post "success", which the observing fragment uses to redraw.
 */
package com.fennovo.jizhang.module.label

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountLabel

class SkLabelSettingViewModel(application: Application) : SkLabelViewModel(application) {

    class CategoryItem(
        val id: String? = null,
        val type: Int? = 0,
        val name: String? = null,
        val icon: String? = null,
        val labels: ArrayList<AccountLabel>? = null
    )

    val categoryLiveData = MutableLiveData<String>()

    private val expenseItems = ObservableArrayList<CategoryItem>()
    private val incomeItems = ObservableArrayList<CategoryItem>()

    /**
     * Any value other than "expenses" returns the income list.
     */
    fun getItems(categoryType: String): ObservableArrayList<CategoryItem> {
        return if (categoryType == "expenses") {
            expenseItems
        } else {
            incomeItems
        }
    }

    fun loadCategories(categoryType: String) {
        val newList = arrayListOf<CategoryItem>()
        launchIO {
            val list = categoryRepo.getCategoryDetails(userId, bookId, categoryType)
            list.forEach {
                val item =
                    CategoryItem(
                        it.category().ext_cid(),
                        it.category().category_type(),
                        it.category().category_name(),
                        it.category().icon_name(),
                        arrayListOf()
                    )
                // Each category's labels start with an empty AccountLabel before the stored ones,
                // so a category with 2 labels yields 3 entries.
                item.labels?.add(AccountLabel())
                // Categories without an ext_cid keep only that leading empty entry.
                it.category().ext_cid()?.let { id ->
                    item.labels?.addAll(categoryRepo.getAccountLabels(userId, bookId, id))
                }
                newList.add(item)
            }
            launchUI {
                // The lists are cleared and refilled rather than replaced, because fragments hold
                // references to these exact objects.
                if (categoryType == "expenses") {
                    expenseItems.clear()
                    expenseItems.addAll(newList)
                } else {
                    incomeItems.clear()
                    incomeItems.addAll(newList)
                }
                categoryLiveData.postValue("success")
            }
        }
    }
}
