/*
 * Turns a user's trial VIP days into a formal VIP, either by exchanging the days or by paying with
 * Alipay. initData loads the user's trial days and the product list from the "vip_trial2offcial"
 * config. selectItem checks the local day count, then asks the server for the current count and
 * checks again. When both checks pass, statusLiveData gets "pay" so the UI can offer the two
 * options. payByAlipay or exchangeOfficial then start the inherited order flow, which reports
 * "success" or "failed"; every branch that stops the flow posts "" instead. payType and
 * selectedItem stay set between these calls and feed the overridden product-id, product-code and
 * pay-type strings.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.configparams.ConfigParams
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.showToast
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vipnew.BaseVIPViewModel2

class EVIPExchangeViewModel(application: Application) : BaseVIPViewModel2(application) {

    // 1:正式会员  2 支付宝支付
    private var payType:Int = 0
    var items: ArrayList<ExperienceVIPProduct>? = null
        private set

    private var selectedItem: ExperienceVIPProduct? = null
    private var trialDays: Int = 0
    val daysLiveData = MutableLiveData<Int>()
    val statusLiveData = MutableLiveData<String>()

    fun initData() {
        val eVipDays = UserManager.eVipDays()
        // A null or empty value counts as 0 days; any other value is parsed with toInt.
        val days = if (eVipDays.isNullOrEmpty()) 0 else UserManager.eVipDays().toInt()
        trialDays = days
        daysLiveData.postValue(days)
        items =
            ExperienceVIPProduct.parseList(
                ConfigParams.getConfig(
                    getApplication(),
                    "vip_trial2offcial"
                )
            )
    }

    fun selectItem(item: ExperienceVIPProduct){
        selectedItem = item
        // A local pre-check before any request is sent: with 5 trial days and an item needing 7,
        // the user gets a toast and the status resets.
        if (trialDays < item.days){
            showToast("体验版天数不足")
            statusLiveData.postValue("")
        }else{
            requestTrialExchange()
        }
    }

    private fun requestTrialExchange(){
        val ts = System.currentTimeMillis().toString()
        val deviceId = AppInfo.getDeviceTag(getApplication())
        // The signed string ends with the same ts and user id that are passed to getTrialInfo
        // below.
        val sign = RequestSigner.signWithKey(
                "trial_days" + getUserId() + "Tally" + deviceId + ts
            )
        val call = vipService.getTrialInfo(getUserId(),ts,sign)
        callEnqueue(
            call,
            {
                if (it.isSuccessful){
                    // A missing day count becomes 0, so an item that needs any days fails the
                    // check in applyDays.
                    applyDays(it.data.days ?: 0)
                } else if (it.code == 400005){
                    showToast("兑换超限")
                    statusLiveData.postValue("")
                } else {
                    showToast(getString(R.string.net_request_failed))
                    statusLiveData.postValue("")
                }
            },
            {
                showToast(it.showMsg)
                statusLiveData.postValue("")
            })
    }

    /**
     * days:  服务端返回的体验版天数
     */
    private fun applyDays(days: Int){

        // The server's day count is checked against the selected item again, because the local
        // count from initData may be out of date.
        selectedItem?.let {
            if (days < it.days){
                showToast("体验版天数不足")
                statusLiveData.postValue("")
            }else{
                statusLiveData.postValue("pay")
            }
        }
        // With no selected item, the UI still gets a reset.
        if (selectedItem == null){
            statusLiveData.postValue("")
        }
    }

    /**
     * 用户选择支付方式 - 支付宝
     */
    fun payByAlipay(activity:Activity){
        // A payType of 2 makes isPayMode return true; 1 means the exchange path.
        payType = 2
        selectedItem?.let {
            if (it.id.isEmpty()){
                statusLiveData.postValue("")
            } else {
                // The start callback turns off loading before it reports success, and a failure
                // reports "failed".
                createOrder(activity,alipayStartCallback = {
                    setLoading(false)
                    statusLiveData.postValue("success")
                },alipayFailedCallback = {
                    statusLiveData.postValue("failed")
                })
            }
        }
        if (selectedItem == null){
            statusLiveData.postValue("")
        }
    }

    /**
     * 用户选择支付方式 - 兑换正式会员
     */
    fun exchangeOfficial(){
        // Same checks as payByAlipay, but through requestPayPreData instead of createOrder.
        payType = 1
        selectedItem?.let {
            if (it.id.isEmpty()){
                statusLiveData.postValue("")
            } else {
                requestPayPreData(alipayStartCallback = {
                    setLoading(false)
                    statusLiveData.postValue("success")
                },alipayFailedCallback = {
                    statusLiveData.postValue("failed")
                })
            }
        }
        if (selectedItem == null){
            statusLiveData.postValue("")
        }
    }

    fun isPayMode(): Boolean = payType == 2

    /**
     * Uses a Kotlin string template, so a null selectedItem puts the text "null" in place of the
     * id.
     */
    override fun getProductId(): String = "vip_price/vip/alipay/buy_order/${getUserId()}/${selectedItem?.id}.html"

    override fun getVipProductCode(): String = "vip_price/vip/buy_order/${getUserId()}/${selectedItem?.id}/"

    /**
     * For example, an item with 7 days and a useTd of 30 gives "Free7toVIP30".
     */
    override fun getPayType(): String {
        return "Free${selectedItem?.days}toVIP${selectedItem?.useTd}"
    }
}
