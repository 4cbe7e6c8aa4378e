/*
 * Loads the signed-in user's orders into items and reports the outcome to the fragment through two
 * string LiveData signals. loadOrders signs the user id plus a timestamp, calls api.getOrderList
 * through the base call helper, and posts "finishRefresh" on both success and failure. A
 * successful empty list also posts "showEmpty".
 */
package com.fennovo.course.module.myorder

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.OrderBean
import com.fennovo.course.net.CourseSigner
import com.fennovo.starclass.R

class MyOrderViewModel(app: Application) : SkCourseBaseViewModel(app) {

    val items = ObservableArrayList<OrderBean>()

    fun getRefreshState(): MutableLiveData<String> {
        return refreshState
    }

    private val refreshState = MutableLiveData<String>()

    fun getEmptyState(): MutableLiveData<String> {
        return emptyState
    }

    private val emptyState = MutableLiveData<String>()

    /** 加载订单 **/
    fun loadOrders(isShowLoad: Boolean) {
        // A missing user id becomes an empty string. The signed text is the uid followed by the
        // timestamp: for example, uid "42" with tms "1234" gives "421234".
        val uid = getUserId() ?: ""
        val tms = System.currentTimeMillis().toString()
        val sign = CourseSigner.sign(StringBuilder(uid).append(tms))
        // restoreHide runs only for loads that show the indicator. Each callback pairs it with
        // postHide, and the failure path also calls postShow.
        if (isShowLoad){
            restoreHide()
        }
        call(
            api.getOrderList(uid, tms, sign, 0),
            {
                if (isShowLoad){
                    postHide()
                }
                refreshState.postValue("finishRefresh")
                val data = it.data?.data ?: throw NullPointerException()
                // Clearing items before adding the new data replaces the list, so a refresh does
                // not append duplicates.
                items.clear()
                items.addAll(data)
                if (data.size == 0){
                    emptyState.postValue("showEmpty")
                }
            },
            {
                if (isShowLoad){
                    postHide()
                    postShow()
                }
                refreshState.postValue("finishRefresh")
                // A response error shows its own message; any other failure shows the generic
                // net_request_failed string.
                if (it.isResponseError) {
                    showMessage(it.message)
                } else {
                    showMessage(getString(R.string.net_request_failed))
                }
            }
        )
    }
}
