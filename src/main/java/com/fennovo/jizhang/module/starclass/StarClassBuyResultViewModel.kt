/*
 * Fetches the result of a course order and exposes it to a screen. loadResult signs the request
 * and sends it off the main thread. It stores the response data in resultInfo and posts "success"
 * or "failed" to resultState. The getters all derive their text, WeChat id and QR code from that
 * shared resultInfo, so they should be read after "success" arrives. Before that they return empty
 * strings, or 100 for the status. Status 1 selects the add-teacher path and other statuses the
 * follow-account path.
 */
package com.fennovo.jizhang.module.starclass

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.R
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.StarClassResultInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StarClassBuyResultViewModel(application: Application) :
    BaseViewModel(application) {
    private val resultState = MutableLiveData<String>()
    private var resultInfo: StarClassResultInfo? = null
    /**
     * Holds every request subscription so onCleared can drop them when the view model is cleared.
     */
    private var disposables = CompositeDisposable()

    private fun addDisposable(d: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables.add(d)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun loadResult(orderId: Int) {
        // When not logged in, no request is made and no state is posted, so observers see no
        // change.
        if (!UserManager.isLogin()) return
        val token = UserManager.getToken()
        val timestamp = System.currentTimeMillis().toString()
        // request signature over token, id and timestamp
        val sign = SignHelper.signSecond(StringBuilder("$token$orderId$timestamp"))

        // The same timestamp string goes into both the signed text and the request, so the two
        // must match.
        val disposable = ApiServiceManager.getInstance().getBanbanCourseInfo(token, orderId, timestamp, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An unsuccessful response leaves any earlier resultInfo in place; only the posted
                // state changes.
                if (it.isSuccessful) {
                    resultInfo = it.data
                    resultState.postValue("success")
                } else {
                    resultState.postValue("failed")
                }
            }, {
                // Network or parsing errors post the same "failed" value as an unsuccessful
                // response.
                resultState.postValue("failed")
            })
        addDisposable(disposable)
    }

    fun getResultState() = resultState

    fun getTitle(): String {
        return if (resultInfo == null) "" else {
            if (resultInfo!!.status == 1) "购买成功" else ""
        }
    }

    fun getResultStatus(): Int {
        return resultInfo?.status ?: 100
    }

    fun getResultMessage(): String {
        return if (resultInfo == null) ""
        else {
            if (resultInfo!!.status == 1) "购买成功！"
            else resultInfo?.message ?: ""
        }
    }

    fun getNextStepHint(): String {
        return if (resultInfo == null) ""
        else {
            if (resultInfo?.status == 1) {
                "去微信添加专属班主任开始学习"
            } else {
                // Status 2 gets its own listening hint, and any other status besides 1 gets the
                // browse-more hint.
                if (resultInfo?.status == 2) {
                    "去【晨光学园】公众号听课"
                } else {
                    "去【晨光学园】公众号查看更多课程"
                }
            }
        }
    }

    fun getWxid(): String {
        return resultInfo?.banban_wxid ?: ""
    }

    fun isAddable(): Boolean {
        // Needs both a non-empty WeChat id and status 1; a null resultInfo gives false.
        return !resultInfo?.banban_wxid.isNullOrEmpty() && resultInfo?.status == 1
    }

    fun getStepHint(): String {
        return if (resultInfo == null) "" else {
            if (resultInfo?.status == 1)
                "仅需两步添加班主任"
            else "仅需两步关注公众号"
        }
    }

    fun getStepDesc(): String {
        return if (resultInfo == null) ""
        else {
            if (resultInfo?.status == 1)
                // Picks the add or follow description by the same status-1 rule as getStepHint.
                getString(R.string.star_class_result_desc2_add)
            else getString(R.string.star_class_result_desc2_follow)
        }
    }

    fun getQrCode(): String {
        return resultInfo?.banban_qrcode ?: ""
    }
}
