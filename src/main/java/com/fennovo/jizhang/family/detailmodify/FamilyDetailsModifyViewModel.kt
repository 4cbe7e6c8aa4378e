/*
 * Holds the detail and category that the fragment reads and binds. loadDetail queries the
 * repository on an IO coroutine, overwrites both fields, and uses postValue to signal
 * "update_views" from that background thread.
 */
package com.fennovo.jizhang.family.detailmodify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.dao.DetailRepository

class FamilyDetailsModifyViewModel(application: Application) : BaseViewModel(application) {

    var detail: AccountDetail? = null
    var category: Category? = null

    private val repository: DetailRepository

    val statusLiveData = MutableLiveData<String>()

    init {
        val accountComponent =
            AccountApp.accountComponent(application)
        repository = accountComponent.detailRepo
    }

    fun loadDetail(clintId: String) {
        launchIO {
            val data = repository.getAccountCategoryDetail(clintId)
            // When the query returns null, both fields become null and the update is posted
            // anyway.
            detail = data?.account_detail() as AccountDetail?
            category = data?.category() as Category?
            statusLiveData.postValue("update_views")
        }
    }

}
