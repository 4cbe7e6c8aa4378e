/*
 * Backs a screen for moving records in bulk from one category to another, building the list of
 * source categories and checking that a target exists. load clears items, adds a tip row of type
 * 1, fetches choices on the IO dispatcher, then on the UI thread appends either one empty row of
 * type 3 or one type 2 row per choice. checkTransferTarget fetches category details the same way,
 * stores the chosen bean's cid, category id and name in shared fields, then posts "jump_next" to
 * navigateEvent or shows a toast. The list is emptied when the ViewModel is cleared.
 */
package com.fennovo.jizhang.module.datachange.changeselect

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ChangeSelectBean

class SkDataChangeSelectViewModel(application: Application) : BaseViewModel(application) {
    private val categoryRepo = AccountApp.accountComponent(application).categoryRepo
    val navigateEvent: MutableLiveData<String> = MutableLiveData()
    val items = ObservableArrayList<ChangeSelectItem>()
    /**
     * These defaults hold until checkTransferTarget finds at least one category detail, so they
     * should be read after "jump_next" arrives.
     */
    var cid: String = "0"
    var categoryId: String = "0"
    var categoryName: String = ""

    override fun showMessage(message: String?) {
        // A null or empty message is dropped, so no blank toast appears.
        if (message?.isNotEmpty() == true) {
            ToastHelper.show(message)
        }
    }

    override fun onCleared() {
        super.onCleared()
        items.clear()
    }

    fun load(category_type_main: String) {
        items.clear()
        // type 1: tip item
        items.add(ChangeSelectItem("选择类别后，可将该类别下的记账数据批量转移到另一个已存在的类别下。", 1))
        // Assigned inside the IO block and read only in the UI block launched after that
        // assignment.
        lateinit var selectLists: List<ChangeSelectBean>
        launchIO {
            selectLists = categoryRepo.getChangeSelects(UserManager.userId(),TallyDefaults.defaultId(), category_type_main)
            launchUI {
                if(selectLists.isEmpty()) {
                    // type 3: empty item
                    items.add(ChangeSelectItem(null, 3))
                } else {
                    for (item in selectLists) {
                        // type 2: selectable category item
                        items.add(ChangeSelectItem(item, 2))
                    }
                }
            }
        }
    }

    fun checkTransferTarget(bean: ChangeSelectBean?, category_type_main: String){
        lateinit var selectLists: List<BookCategoryDetail>

        launchIO {
            selectLists = categoryRepo.getCategoryDetails(UserManager.userId(),TallyDefaults.defaultId(), category_type_main)

            launchUI {
                if(selectLists.isEmpty()) {
                    showMessage("无其他类别可转入")
                } else {
                    // The cid is kept as a string because it is compared with ext_cid() below.
                    cid = bean?.cid.toString()
                    categoryId = bean?.category_id ?: ""
                    categoryName = bean?.category_name ?: ""
                    var flag = false
                    // Any single differing detail is enough: with cid "5" and details "5" and "8",
                    // flag becomes true; with only "5", it stays false.
                    for (item in selectLists) {
                        if (cid != item.category().ext_cid()){
                            flag = true
                        }
                    }
                    if(flag){
                        navigateEvent.postValue("jump_next")
                    } else {
                        showMessage("无其他类别可转入")
                    }
                }
            }
        }
    }

}
