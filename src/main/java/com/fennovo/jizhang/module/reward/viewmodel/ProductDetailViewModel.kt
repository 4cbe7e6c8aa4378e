/*
 * Backs a reward product detail screen. It fetches a prop's detail, redeems or uses props, and
 * asks an ad service for a rewarded-video id. Each request signs the user id plus a millisecond
 * timestamp and other fields, and runs off the main thread through RxJava or callEnqueue. Outcomes
 * arrive as string codes on LiveData, and detailResult carries both the detail codes
 * ("success"/"failed") and the ad codes ("ad_success", "ad_failed", "ad_net_failed"). Rx
 * subscriptions are collected in one CompositeDisposable that onCleared disposes.
 */
package com.fennovo.jizhang.module.reward.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.AdClient
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.config2.AdPreferences
import com.fennovo.jizhang.config2.InterfacePreferences
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.event.BaseHolder
import com.fennovo.jizhang.module.me.mine2.state.MineState
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.reward.bean.ProductDetailItem
import com.fennovo.jizhang.module.reward.bean.ProductDetailTopItem
import com.fennovo.jizhang.module.reward.event.ResultCode
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.AdVideoBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.net.resp.RewardTradeProduct
import com.fennovo.tradesdk.bean.DdiDataBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ProductDetailViewModel(application: Application) : BaseViewModel(application) {
    private val detailRepo: DetailRepository
    private var disposables = CompositeDisposable()
    /**
     * Set from the detail response and lowered by cost after each successful redemption; for
     * example, total_count 500 with cost 120 leaves 380.
     */
    var totalCount = 0
    /**
     * Never assigned in this class, so the caller must set it before redeemProduct, or the
     * redemption subtracts zero from totalCount.
     */
    var cost = 0
    var propScore = 0
        private set
    var pointsUnit = "积分"
        private set
    /**
     * "0" means no ad is ready. refreshPoints resets it to "0" first, and it is replaced only by a
     * server pid that has a nonzero status and is not empty.
     */
    var adPid = "0"
    /**
     * After a successful load, index 0 holds the top summary item and the server's detail entries
     * follow it.
     */
    val items = ObservableArrayList<ProductDetailItem>()
    val detailResult = MutableLiveData<String>()
    val exchangeResult = MutableLiveData<String>()
    val redeemResult = MutableLiveData<String>()

    init {
        detailRepo = AccountApp.accountComponent(application).detailRepo
    }

    fun loadProductDetail(propId: Int) {
        val userId = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        // The signature input joins uid, timestamp and propId with no separators; for example, uid
        // "42", timestamp "1000" and prop 7 give "4210007".
        val sign = SignHelper.signFirst(StringBuilder(userId).append(timestamp).append(propId))
        val api = ItgClient.instance.getApi()
        val disposable = api.getPropDetail(propId, userId, timestamp, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ResponseInfo<RewardTradeProduct>> {
                override fun accept(response: ResponseInfo<RewardTradeProduct>) {
                    if (response.isSuccessful && response.data != null) {
                        // Clearing before adding stops a repeated load from stacking duplicate
                        // rows; on failure the previous contents are left in place.
                        items.clear()
                        totalCount = response.data.total_count
                        propScore = response.data.prop_score
                        pointsUnit = response.data.prop_score_desc
                        items.add(ProductDetailTopItem(
                            response.data.prop_desc,
                            response.data.prop_img,
                            response.data.img_width,
                            response.data.img_height,
                            response.data.prop_score,
                            response.data.prop_score_desc
                        ))
                        items.addAll(response.data.prop_detail)
                        detailResult.postValue("success")
                    } else {
                        detailResult.postValue("failed")
                        // Only a non-empty server message is shown here, while a network error
                        // shows the generic request-failed string instead.
                        if (response.msg != null && response.msg.isNotEmpty()) showMessage(response.msg)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    detailResult.postValue("failed")
                    showMessage(getString(R.string.net_request_failed))
                }
            })
        addDisposable(disposable)
    }

    fun redeemProduct(propId: Int, vipC: String) {
        val userId = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        val sign = SignHelper.signFirst(StringBuilder(userId).append(timestamp).append(propId))
        val api = ItgClient.instance.getApi()
        val disposable = api.convertProp(propId, vipC, userId, timestamp, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ResponseInfo<Any>> {
                override fun accept(response: ResponseInfo<Any>) {
                    // The server message is shown whether the redemption succeeds or fails.
                    showMessage(response.msg)
                    if (response.isSuccessful) {
                        totalCount -= cost
                        // ResultCode carries propId so subscribers can tell which prop was
                        // redeemed, and MineState(true) is posted alongside it.
                        EventBus.getDefault().post(ResultCode(propId))
                        EventBus.getDefault().post(MineState(true))
                        exchangeResult.postValue("success")
                    } else {
                        exchangeResult.postValue("failed")
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    showMessage(getString(R.string.net_request_failed))
                    exchangeResult.postValue("failed")
                }
            })
        addDisposable(disposable)
    }

    fun confirmRedeem() {
        val userId = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        // Unlike the other two prop calls, this signature covers only uid and timestamp, and
        // useProp receives an empty first argument.
        val sign = SignHelper.signFirst(StringBuilder(userId).append(timestamp))
        val api = ItgClient.instance.getApi()
        val disposable = api.useProp("", userId, timestamp, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ResponseInfo<Any>> {
                override fun accept(response: ResponseInfo<Any>) {
                    if (response.isSuccessful) {
                        redeemResult.postValue("success")
                        // Only on success does it record the mine tip date and post a BaseHolder
                        // event; failure just shows the message and posts "failed".
                        SharkPreferences.instance().setMineTipDate()
                        EventBus.getDefault().post(BaseHolder())
                    } else {
                        showMessage(response.msg)
                        redeemResult.postValue("failed")
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    showMessage(getString(R.string.net_request_failed))
                    redeemResult.postValue("failed")
                }
            })
        addDisposable(disposable)
    }

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) disposables = CompositeDisposable()
        disposables.add(disposable)
    }

    /**
     * Disposing stops pending Rx callbacks from posting to LiveData after the ViewModel is gone;
     * the callEnqueue request in sendRewardRequest is not part of this set.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun refreshPoints() {
        // Runs in a background coroutine because the repository count is read from the database.
        // That count is then sent as the timestampId field.
        launchIO {
            adPid = "0"
            val ts = detailRepo.getAllDataCount()
            submitRewardRequest(ts.toString())
        }
    }

    private fun submitRewardRequest(timestampId: String) {
        val total = countSplitItems()
        val json = AdPreferences.getInstance().getActiveDd()
        var dd = ""
        var atms = ""
        // When no JSON is stored, dd and atms stay empty, and those empty values still go into
        // both the signature and the request.
        if (json != "") {
            val bean = Gson().fromJson(json, DdiDataBean::class.java)
            dd = bean.dd
            atms = bean.atms
        }
        sendRewardRequest(timestampId, total, dd, atms)
    }

    private fun sendRewardRequest(timestampId: String, total: Int, dd: String, atms: String) {
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // The signature order is uid, dd, total, timestampId, atms, ts, which differs from the
        // argument order of getAdVideo, so both must be kept in step when either changes.
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(dd).append(total).append(timestampId).append(atms).append(ts))
        val api = AdClient.instance.getApi()

        callEnqueue(api.getAdVideo(uid, ts, dd, total, timestampId, atms, 1, sign), { response ->
            if (response.isSuccessful && response.data != null) {
                val bean = response.data as AdVideoBean
                // A status of 0 or an empty pid is treated as no ad, and adPid keeps its "0".
                if (bean.status != 0 && bean.pid != "") {
                    adPid = bean.pid
                    launchUI { detailResult.postValue("ad_success") }
                } else {
                    launchUI { detailResult.postValue("ad_failed") }
                }
            } else {
                detailResult.postValue("ad_failed")
            }
        }, {
            // Failure callback of callEnqueue, reported separately as "ad_net_failed" so the
            // screen can tell a network error from a refusal.
            launchUI { detailResult.postValue("ad_net_failed") }
        })
    }

    // Counts the comma-separated entries, ignoring empty trailing ones
    private fun countSplitItems(): Int {
        // With no stored key the string is "". Splitting "" gives one empty entry, which
        // dropLastWhile removes, so the count is 0; "a,b," counts 2.
        val abcKey = InterfacePreferences.getInstance().getFooAbc()
        val split = if (abcKey != "") RemarkImageManager2.decryptString(abcKey) else ""
        return split.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
    }
}
