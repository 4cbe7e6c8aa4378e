/*
 * Backs the screen for choosing a source category in a bulk record transfer. load fills the
 * observable items list with a header row (type 1) and then either one usage row per category
 * (type 2) or a single empty marker (type 3); the query runs on IO and the rows are added on the
 * UI side. selectCategory checks that the current book has at least one other category of the same
 * main type. If so, it stores the chosen cid and name in the public fields and posts "jump_next"
 * for observers to navigate.
 */
package com.fennovo.jizhang.ledger.datachange

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerBookCategoryDao
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail
import com.fennovo.jizhang.module.datachange.changeselect.ChangeSelectItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ChangeSelectBean

class LedgerDataChangeSelectViewModel (application: Application) : BaseViewModel(application) {



    /**
     * Both cids stay "0" until selectCategory succeeds, and then both hold the same value.
     */
    var targetCid = "0"
    var selectedCid = "0"
    var targetCategoryName = ""


    val items = ObservableArrayList<ChangeSelectItem>()
    val navigateLiveData = MutableLiveData<String>()


    // Looked up again on each access until the database provides it
    private var categoryDao: LedgerDao? = null
        get() {
            if (field == null) {
                val application = AccountApp.getApp().getApplicationContext()
                val dataBase = LedgerDataBase.getDataBase(application)
                field = dataBase?.getCategoryDao()
            }
            return field
        }

    /**
     * A null or empty message is dropped and no toast is shown.
     */
    override fun showMessage(message: String?) {
        if (message != null && message.length > 0) {
            ToastHelper.show(message)
        }
    }

    /**
     * Resolved once at construction. If the database is unavailable it stays null, so
     * selectCategory reports no other category.
     */
    val detailDao: LedgerBookCategoryDao? = run {
        val application = AccountApp.getApp().getApplicationContext()
        val dataBase = LedgerDataBase.getDataBase(application)
        dataBase?.getBookMemberDao()
    }

    override fun onCleared() {
        super.onCleared()
        items.clear()
    }

    fun load(category_type_main: String) {
        items.clear()
        // The header is added at once, before the asynchronous query, so it always stays the first
        // row.
        items.add(ChangeSelectItem("选择类别后，可将该类别下的记账数据批量转移到另一个已存在的类别下。", 1))
        var selectLists: List<ChangeSelectBean> ? = null
        launchIO {
            val bookId = LedgerBookManager.instance.getBookId()
            // If categoryDao is null, selectLists stays null. Neither branch below then adds
            // anything, which leaves only the header.
            selectLists = categoryDao?.getCategoryUsageCounts(
                UserManager.userId(),
                bookId ,
                category_type_main
            )

            launchUI {
                // An empty result adds the type 3 empty marker. A null result fails this check and
                // is skipped by let.
                if (selectLists?.isEmpty() == true) {
                    items.add(ChangeSelectItem(null, 3))
                } else {
                    selectLists?.let {
                        for (value in it) {
                            items.add(ChangeSelectItem(value, 2))
                        }
                    }
                }
            }

        }
    }

    fun selectCategory(bean: ChangeSelectBean ?, category_type_main: String) {
        var temp : List<LedgerBookCategoryDetail> ? =  null
        launchIO {
            val bookId = LedgerBookManager.instance.getBookId()
            temp =  detailDao?.getCategoriesByType(
                UserManager.userId() ,
                bookId ,
                category_type_main
            )
            launchUI {
                // temp is null only when detailDao is null or the query returns null. An empty
                // list goes to the else branch and ends in the same message, because
                // hasOtherCategory stays false.
                if (temp == null) {
                    showMessage("无其他类别可转入")
                } else {
                    // String.valueOf on a null bean or cid gives the text "null".
                    targetCid = java.lang.String.valueOf(bean?.cid)
                    selectedCid = java.lang.String.valueOf(bean?.cid)
                    targetCategoryName = bean?.category_name ?: ""
                    var hasOtherCategory = false
                    // This is true if any category cid differs from the target. For example, cids
                    // 5 and 7 with target "5" give true; cid 5 alone gives false.
                    for (value in temp!!) {
                        if (targetCid != value.cid.toString()) {
                            hasOtherCategory = true
                        }
                    }
                    if (hasOtherCategory) {
                        // postValue hands the value to observers on the main thread.
                        navigateLiveData.postValue("jump_next")
                    } else {
                        showMessage("无其他类别可转入")
                    }
                }
            }
        }
    }

}
