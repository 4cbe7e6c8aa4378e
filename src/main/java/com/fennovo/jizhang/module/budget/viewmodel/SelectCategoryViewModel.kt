/*
 * ViewModel for choosing a budget category. It holds an observable list of category rows, a
 * LiveData for a saved BudgetDetailItem (which may be null) and a finish flag.
 */
package com.fennovo.jizhang.module.budget.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.budget.adapter.CategoryItem
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem

class SelectCategoryViewModel(application: Application) : BaseViewModel(application) {
    private val detailRepo: DetailRepository
    private val categoryRepo: BookCategoryDao
    val categoryItems: ObservableArrayList<CategoryItem> = ObservableArrayList<CategoryItem>()
    val saveResult: MutableLiveData<BudgetDetailItem?> = MutableLiveData<BudgetDetailItem?>()

    val canFinish: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Both repositories are looked up from the app's account component once per ViewModel
     * instance.
     */
    init {
        this.detailRepo = AccountApp.accountComponent(application).detailRepo
        this.categoryRepo = AccountApp.accountComponent(application).categoryRepo
    }
}
