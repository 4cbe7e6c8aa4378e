/*
 * Holds the state of a limited-time VIP offer page. The caller sets the activity info, then
 * loadActiveInfo copies its price list, rebuilds the ordered items list the page renders, and
 * posts success. The last price becomes the default choice and selectPrice moves it. The two
 * purchase methods pay for the chosen price id through the base class's buyWechat or buyAlipay and
 * post a PurchaseResult. A remaining-quota text is read from private preferences, and the stored
 * count is lowered on each rebuild.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.module.main.active.MPActiveDisplayInfo
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.module.vipnew.BaseVIPViewModel
import com.fennovo.jizhang.module.vipnew.VipItem
import com.fennovo.jizhang.utils.DensityUtils

class VIPSpecialOfferViewModel(application: Application) : BaseVIPViewModel(application) {

    /**
     * The quota counter lives in preferences rather than in memory, so its lowered value carries
     * over to the next time the page is built.
     */
    private val prefs: SharedPreferences = application.getSharedPreferences("vip_activity_price_list", Context.MODE_PRIVATE)

    val remainingLiveData = MutableLiveData<String>()
    val resultStateLiveData = MutableLiveData<String>()
    val messageLiveData5 = MutableLiveData<String>()
    val resultLiveData = MutableLiveData<PurchaseResult>()
    val items = ObservableArrayList<VipItem>()

    private var activeInfo: MPActiveDisplayInfo? = null
    private var priceList: ArrayList<MPActiveDisplayInfo.Price>? = null
    private var selectedPrice: MPActiveDisplayInfo.Price? = null
    private var selected = false

    class PurchaseResult(var result: String, val title: String? = null, val subtitle: String?, val price: String? = "", val isFinal: Boolean = false)

    private fun readVipNumber(): Int {
        return prefs.getInt("vip_number_6", 307)
    }

    // Lowers the shown remaining quota by a random 2..6 and starts over once it would go negative.
    private fun decrementVipNumber() {
        val offset = (2 + Math.random() * 5).toInt()
        var number = readVipNumber() - offset
        // For example, a stored 10 with offset 4 saves 6, while a stored 3 with offset 5 gives -2,
        // so 307 is saved.
        if (number < 0) {
            number = 307
        }
        prefs.edit().putInt("vip_number_6", number).apply()
    }

    private fun buildPrivilegeItems(): List<VipItem> {
        return SharkVipPrivilegeTypeV2.values().map { VipItem(21, it) }
    }

    private fun buildRulesSection(): VipItem.FaqSection {
        return VipItem.FaqSection("活动规则", arrayListOf(
            "1. 限量1000份，先到先得抢完为止",
            "2. 参与成功后，即可享受对应时长鲨鱼记账VIP特权",
            "3. 每个用户只限参与一次",
            "4. 在法律允许范围内，鲨鱼记账对本活动拥有最终解释权"
        ), false)
    }

    private fun getLayoutId(): Int {
        // The layout choice follows isSpecialPlan, which checks whether the offer's
        // detailTitleColor equals 1.
        return if (isSpecialPlan()) 2131493908 else 2131493907
    }

    private fun getBadgeText(): String {
        return "VIP"
    }

    private fun getPriceRatio(): Float {
        return 1.387f
    }

    private fun getSelectedPriceId(): Int? {
        return selectedPrice?.pid
    }

    private fun isPurchasable(): Boolean {
        return true
    }

    private fun publishSuccess() {
        messageLiveData5.postValue("")
        resultStateLiveData.postValue("success")
    }

    private fun buildVipTitle(): String {
        return "VIP会员"
    }

    /**
     * Clears the list and rebuilds it in a fixed order. updateAgreementItem and selectPrice look
     * items up by type, so they find nothing until this has run.
     */
    private fun rebuildItems() {
        items.clear()
        items.add(VipItem(22, VipItem.Promo(getBadgeText(), activeInfo?.detailImg ?: "", getLayoutId(), getPriceRatio())))
        // Each price becomes an offer row. The also block runs for every index, but only the last
        // index stores its price, so with three prices the third is preselected. A null price list
        // yields an empty row list and leaves selectedPrice unchanged.
        items.add(VipItem(24, priceList?.mapIndexed { index, price -> VIPSpecialOfferAdapter.OfferItem(price, price.isSale(), isPurchasable()).also { if (index == priceList!!.size - 1) selectedPrice = price } } ?: ArrayList<VIPSpecialOfferAdapter.OfferItem>()))
        items.add(VipItem(7, VipItem.OfferConfig(22)))
        items.add(VipItem(2, VipItem.createPrivilegeSection(getFormattedString(R.string.sk_vip_privilege_title, SharkVipPrivilegeTypeV2.values().size), selected, false)))
        items.add(VipItem(7, VipItem.OfferConfig(12)))
        items.add(VipItem(23, VipItem.OfferConfig(DensityUtils.dpToPx(12), discount = 2131232609)))
        items.addAll(buildPrivilegeItems())
        items.add(VipItem(23, VipItem.OfferConfig(DensityUtils.dpToPx(12), discount = 2131232607)))
        items.add(VipItem(7, VipItem.OfferConfig(27)))
        items.add(VipItem(4, VipItem.createReviews()))
        items.add(VipItem(7, VipItem.OfferConfig(27)))
        items.add(VipItem(5, VipItem.createFaqSection()))
        items.add(VipItem(7, VipItem.OfferConfig(27)))
        items.add(VipItem(5, buildRulesSection()))
        items.add(VipItem(7, VipItem.OfferConfig(120)))
        // Posts the stored count before lowering it, so this page shows the current value and the
        // next rebuild shows a smaller one.
        launchIO {
            remainingLiveData.postValue("限量1000份，仅剩${readVipNumber()}个名额")
            decrementVipNumber()
        }
    }

    fun getActiveId(): String = activeInfo?.activeId ?: ""

    fun getActiveDesc(): String = activeInfo?.activeName ?: ""

    /**
     * Does nothing while no price is selected. The price id is sent as a string along with the
     * offer's name and id, and both outcomes post a PurchaseResult whose last flag is false.
     */
    fun purchaseWithoutActivity() {
        getSelectedPriceId()?.let { priceId ->
            buyWechat(priceId.toString(), getActiveDesc(), getActiveId(), onSuccess = { message ->
                setPayPending(false)
                resultLiveData.postValue(PurchaseResult("success", message, getActiveId(), buildVipTitle(), false))
            }, onFailed = { errorMessage ->
                resultLiveData.postValue(PurchaseResult("failed", errorMessage, getActiveId(), buildVipTitle(), false))
            })
        }
    }

    /**
     * Same flow as purchaseWithoutActivity, but it needs the Activity for the buyAlipay call and
     * clears pay-pending on both outcomes. It sets the result's last flag to true, so observers
     * can tell the two paths apart.
     */
    fun purchaseWithActivity(activity: Activity) {
        getSelectedPriceId()?.let { priceId ->
            buyAlipay(activity, priceId.toString(), getActiveDesc(), getActiveId(), onSuccess = { message ->
                setPayPending(false)
                resultLiveData.postValue(PurchaseResult("success", message, getActiveId(), buildVipTitle(), true))
            }, onFailed = { errorMessage ->
                setPayPending(false)
                resultLiveData.postValue(PurchaseResult("failed", errorMessage, getActiveId(), buildVipTitle(), true))
            })
        }
    }

    val noDiscount: String
        get() = "优惠名额不多啦"

    fun isSoldOut(): Boolean {
        return activeInfo?.isIntercept == true && priceList?.isNotEmpty() == true
    }

    fun getDesc(): String = "VIP限时特价，每人仅可购买一次，活动结束后将恢复原价"

    fun getPrice(): String = selectedPrice?.original_price ?: ""

    fun getGetPrice(): String = selectedPrice?.price ?: ""

    fun isSpecialPlan(): Boolean {
        return activeInfo?.detailTitleColor == 1
    }

    /**
     * Null and empty messages are dropped, so no blank toast appears.
     */
    override fun showMessage(message: String?) {
        message?.takeIf { it.isNotEmpty() }?.let { ToastHelper.show(it) }
    }

    fun isAgreed(): Boolean = selected

    /**
     * setActiveInfo must be called first; without info the price list becomes null and the rebuilt
     * page shows no offer rows.
     */
    fun loadActiveInfo() {
        priceList = activeInfo?.getPriceList()
        rebuildItems()
        publishSuccess()
    }

    /**
     * Replaces the first type-2 item with a section rebuilt from the current selected flag, so
     * call setSelected before this. Returns that index for the adapter to refresh, or -1 when no
     * such item exists.
     */
    fun updateAgreementItem(): Int {
        val index = items.indexOfFirst { it.type == 2 }
        if (index >= 0) {
            val data = VipItem.createPrivilegeSection(getFormattedString(R.string.sk_vip_privilege_title, SharkVipPrivilegeTypeV2.values().size), selected, false)
            items[index] = VipItem(2, data)
        }
        return index
    }

    /**
     * Only the first type-24 item is used. Every offer in it loses the highlight flag and the
     * passed item gains it, which marks the shown row only if it is the same instance held in that
     * list. Returns the row index, or -1, in which case the selection is left unchanged.
     */
    fun selectPrice(newPrice: VIPSpecialOfferAdapter.OfferItem): Int {
        var updatedIndex = -1
        items.forEachIndexed { index, vipItem ->
            if (vipItem.type == 24 && updatedIndex == -1) {
                updatedIndex = index
            }
        }
        if (updatedIndex >= 0) {
            (items[updatedIndex].data as? List<VIPSpecialOfferAdapter.OfferItem>)?.forEach { it.isCutTheFront = false }
            newPrice.isCutTheFront = true
            selectedPrice = newPrice.price
            messageLiveData5.postValue("")
        }
        return updatedIndex
    }

    fun setActiveInfo(info: MPActiveDisplayInfo?) {
        activeInfo = info
    }

    fun onPositionChanged(position: Int) {}

    fun setSelected(value: Boolean) {
        selected = value
    }

    // The page that opened the offer, sent with the offer's events
    private var sourceTag = ""

    /**
     * Null becomes an empty string, so getSourceTag never returns null.
     */
    fun setSource(source: String?) {
        sourceTag = source ?: ""
    }

    fun getSourceTag(): String = sourceTag
}
