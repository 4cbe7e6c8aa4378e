package com.fennovo.jizhang.module.vipnew

import android.app.Activity
import android.app.Application
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.AppInfoWrapper
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.callEnqueueNoData
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils

/**
 * View model for the VIP page: tab 0 is VIP, 1 the experience (体验版) VIP, 2 the ad-free
 * subscription. PriceListCallback reaches the price lists and hasLocalAct only through the
 * companion functions.
 */
class MyVIPViewModel(application: Application) : BaseVIPViewModel(application) {
    private var isLoading: Boolean = false

    private var pendingPriceLoads: Int = 0

    private var hasLocalAct: Boolean = false

    private var isPurchasing: Boolean = false

    private val items: ObservableArrayList<VipItem> = ObservableArrayList()

    private val toastLiveData: MutableLiveData<String> = MutableLiveData()

    private val resultLiveData: MutableLiveData<Result> = MutableLiveData()

    /**
     * Starts at -1 until an index is posted.
     */
    private val priceIndexLiveData: MutableLiveData<Int> = MutableLiveData(-1)

    private val exchangeStatusLiveData: MutableLiveData<String> = MutableLiveData()

    private val isProgressVisible: ObservableField<Boolean> = ObservableField(false)
    /**
     * 67dp, converted to pixels when the view model is constructed.
     */
    var topOffset: Int = DensityUtils.dpToPx(67)
    private val backgroundColor: Int = Color.parseColor("#f6f7f8")
    private var sourcePage: String = ""

    var selectedIndex: Int = 0
        private set

    private var isExchanging: Boolean = false

    private var vipGroup: VipItem.PriceSection? = null

    private var isAdFree: Boolean = false
    /**
     * Filled by PriceListCallback from the normal price list.
     */
    private val privilegeItems: ArrayList<VipItem.PriceOption> = ArrayList()
    /**
     * Filled by PriceListCallback from the ad-free price list.
     */
    private val priceItems: ArrayList<VipItem.PriceOption> = ArrayList()

    // Set by MyVIPActivity when the page was opened from the experience VIP page
    var isFromEVip: Boolean = false

    val faqUrl: String = "http://www.app-help.example/about/question_android.html"

    val priceActionText: String
        get() = if (UserManager.isRenew()) "立即续费 ￥" else "立即支付 ￥"

    // Rebuilds the rows of the selected tab
    private fun loadItems() {
        items.clear()
        items.add(VipItem(6))
        items.add(VipItem(1, buildBadge()))
        when (selectedIndex) {
            1 -> {
                items.add(VipItem(9))
                items.add(VipItem(10, arrayListOf(1, 2, 3)))
                items.add(VipItem(7, VipItem.OfferConfig(12, backgroundColor)))
                items.add(VipItem.createPrivilegeGuide(false))
                items.add(VipItem(7, VipItem.OfferConfig(12, backgroundColor)))
                items.add(VipItem(5, buildSecondFaqSection()))
            }
            else -> {
                refreshItems()
                items.add(VipItem(3, vipGroup))
                items.add(VipItem(7, VipItem.OfferConfig(12, backgroundColor)))
                if (isAdFree) {
                    items.add(VipItem(8))
                } else {
                    items.add(VipItem(2, buildPrivilegeSection()))
                }
                items.add(VipItem(7, VipItem.OfferConfig(12, backgroundColor)))
                items.add(VipItem(4, buildReviewSection()))
                items.add(VipItem(7, VipItem.OfferConfig(12, backgroundColor)))
                items.add(VipItem(5, buildFaqSection()))
            }
        }
        items.add(VipItem(7, VipItem.OfferConfig(120, backgroundColor)))
    }

    private fun buildTitle(): String {
        return when (selectedIndex) {
            1 -> "体验版VIP"
            2 -> "免广告会员"
            else -> "VIP会员"
        }
    }

    // Sent as the attend path with orders
    private fun getSourceLabel(): String = sourcePage

    private fun selectedPriceIndex(): Int = getPriceOptions().indexOfFirst { it.isSelected() }

    // The first sale price, else the first price; -1 without prices
    private fun defaultPriceIndex(): Int {
        val options = getPriceOptions()
        val sale = options.indexOfFirst { it.price.isSale() }
        return if (sale >= 0) sale else if (options.isEmpty()) -1 else 0
    }

    private fun canShowAct(): Boolean = hasLocalAct && !isAdFree

    override fun getChannelId(): String = sourcePage

    override fun getPayChannel(): String = resolvePageName()

    fun resolvePageName(): String {
        return when (selectedIndex) {
            1 -> "体验版tab"
            2 -> "免广告tab"
            else -> "VIPtab"
        }
    }

    fun getSourcePage(): String = sourcePage

    // The badge type is the selected tab; it is highlighted when the user already holds that membership
    private fun buildBadge(): VipItem.VipBadge {
        val holds = when (selectedIndex) {
            1 -> UserManager.isTrialVip()
            2 -> UserManager.isAdVip()
            else -> UserManager.isVip()
        }
        return VipItem.VipBadge(buildTitle(), "", selectedIndex, holds)
    }

    private fun buildPrivilegeSection(): VipItem.PrivilegeSection {
        return VipItem.createPrivilegeSection("${SharkVipPrivilegeTypeV2.values().size}项VIP权益")
    }

    private fun buildFaqSection(): VipItem.FaqSection = VipItem.createFaqSection()

    // The experience VIP questions
    private fun buildSecondFaqSection(): VipItem.FaqSection = VipItem.createTrialGuide().data as VipItem.FaqSection

    private fun buildReviewSection(): VipItem.ReviewSection = VipItem.createReviews()

    // Rebuilds the price group from the prices of the current mode and puts it in the price row
    private fun refreshItems() {
        if (selectedPriceIndex() < 0) {
            resetSelection()
        }
        vipGroup = VipItem.PriceSection(getPriceOptions(), isAdFree, vipGroup?.isSelected() ?: false)
        val row = items.indexOfFirst { it.type == 3 }
        if (row >= 0) {
            items[row] = VipItem(3, vipGroup)
        }
    }

    // Selects the price at index of the current mode and posts the price row
    fun setPriceIndex(index: Int) {
        getPriceOptions().forEachIndexed { i, option -> option.setSelected(i == index) }
        priceIndexLiveData.postValue(items.indexOfFirst { it.type == 3 })
    }

    // The row of the price group; hasAct marks the group as holding a preselected activity price
    fun priceIndexFor(hasAct: Boolean): Int {
        vipGroup?.setSelected(hasAct && canShowAct())
        return items.indexOfFirst { it.type == 3 }
    }

    fun resetSelection() {
        val index = defaultPriceIndex()
        getPriceOptions().forEachIndexed { i, option -> option.setSelected(i == index) }
    }

    /**
     * Selects option when it is a price of the current mode and returns the price row to redraw;
     * -1 when the option is not in the list or the page shows no price row.
     */
    fun indexOfPrice(option: VipItem.PriceOption): Int {
        val options = getPriceOptions()
        if (!options.contains(option)) {
            return -1
        }
        options.forEach { it.setSelected(it === option) }
        updateBadges()
        return items.indexOfFirst { it.type == 3 }
    }

    private fun updateBadges() {
        val row = items.indexOfFirst { it.type == 1 }
        if (row >= 0) {
            items[row] = VipItem(1, buildBadge())
        }
    }

    // True when a payable price (index above 0) is loaded
    fun hasActivePrice(): Boolean = getPriceOptions().any { it.index > 0 }

    fun getPriceOptions(): ArrayList<VipItem.PriceOption> = if (isAdFree) priceItems else privilegeItems

    // Selects a tab: 0 VIP, 1 experience VIP, 2 ad-free
    fun selectIndex(index: Int) {
        selectedIndex = index
        isAdFree = index == 2
    }

    fun getSelectedPrice(): VipItem.PriceOption? = getPriceOptions().firstOrNull { it.isSelected() }

    fun hasPriceSelection(): Boolean = getSelectedPrice() != null

    fun isLoadingPrices(): Boolean = isLoading

    fun isNoAdMode(): Boolean = isAdFree

    // True after a purchase or exchange until the page has been refreshed
    fun isPaying(): Boolean = isPurchasing

    fun setPurchasing(purchasing: Boolean) {
        isPurchasing = purchasing
    }

    fun isExchangeRunning(): Boolean = isExchanging

    fun getSidePadding(): Int = topOffset

    fun getVipGroup(): VipItem.PriceSection? = vipGroup

    fun getItems(): ObservableArrayList<VipItem> = items

    // "success" once the prices of the current mode are loaded
    fun getToastLiveData(): MutableLiveData<String> = toastLiveData

    fun getResultLiveData(): MutableLiveData<Result> = resultLiveData

    fun getPriceIndexLiveData(): MutableLiveData<Int> = priceIndexLiveData

    fun getExchangeStatusLiveData(): MutableLiveData<String> = exchangeStatusLiveData

    fun getProgressVisible(): ObservableField<Boolean> = isProgressVisible

    fun updateExchanging(flag: Boolean) {
        isExchanging = flag
        isProgressVisible.set(flag)
    }

    fun resetState() {
        isLoading = false
        isPurchasing = false
        setPayPending(false)
        updateExchanging(false)
    }

    // The ad-free prices are the auto-renewing subscription
    fun setRenew(renew: Boolean) {
        isAdFree = renew
        refreshItems()
    }

    /**
     * Kotlin callers may omit hasAct, as PriceListCallback does.
     */
    internal fun resolvePriceIndex(hasAct: Boolean = false): Int = computePriceIndex(this, hasAct)

    /**
     * Buys the selected price: through Alipay with an activity, through WeChat Pay without one.
     * The result is posted to resultLiveData.
     */
    fun beginPayment(activity: Activity?) {
        val option = getSelectedPrice() ?: return
        if (option.index <= 0) {
            return
        }
        val priceId = option.index.toString()
        if (activity == null) {
            buyWechat(priceId, getSourceLabel(), getChannelId(),
                PurchaseSuccessNoAct(option, this), PurchaseFailedNoAct(option, this), isAdFree)
        } else {
            buyAlipay(activity, priceId, getSourceLabel(), getChannelId(),
                PurchaseSuccessWithAct(option, this, activity), PurchaseFailedWithAct(option, this, activity), isAdFree)
        }
    }

    /**
     * Loads the ad-free or the normal price list; PriceListCallback fills it in.
     * hasLocalAct defaults to false when omitted.
     */
    fun updatePriceState(isAdFree: Boolean, hasLocalAct: Boolean = false) {
        pendingPriceLoads++
        isLoading = true
        val appKey = AppInfoWrapper.getInstance()?.appKey ?: ""
        val tms = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(StringBuilder().append(appKey).append(tms))
        val call = if (isAdFree) vipService.getVipPriceList(appKey, tms, sign)
        else vipService.getVipPriceListWithActivity(appKey, tms, sign, getChannelId(), getPayChannel())
        callEnqueueNoData(call, {
            pendingPriceLoads--
            isLoading = pendingPriceLoads > 0
            PriceListCallback(this, isAdFree, hasLocalAct).invoke(it)
        }, {
            pendingPriceLoads--
            isLoading = pendingPriceLoads > 0
            LoadPriceFailedLogger.invoke(it.showMsg)
        })
    }

    private fun refreshPrices() {
        updatePriceState(false, canShowAct())
        updatePriceState(true)
    }

    fun applySourcePage(page: String) {
        sourcePage = page
    }

    // Rebuilds the rows of the selected tab and loads its prices again
    fun reloadData() {
        loadItems()
        refreshPrices()
    }

    /**
     * Exchanges a VIP code; exchangeStatusLiveData gets "success" or "failed".
     */
    fun exchangeVipCode(code: String) {
        if (isExchanging) {
            return
        }
        updateExchanging(true)
        val uid = UserManager.getUid()
        val tms = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(StringBuilder().append(uid).append(code).append(tms))
        callEnqueue(vipService.activateVip(uid, sign, tms, code), {
            updateExchanging(false)
            if (it.isSuccessful) ExchangeSuccessCallback(this).invoke(it.msg)
            else ExchangeFailedCallback(this).invoke(it.msg)
        }, {
            updateExchanging(false)
            ExchangeFailedCallback(this).invoke(it.showMsg)
        })
    }

    /**
     * Asks the server how order outTradeNo ended; a paid order (status 1) refreshes the VIP info.
     */
    fun queryPayStatus(outTradeNo: String?, isAlipay: Boolean, noAd: Boolean) {
        if (outTradeNo.isNullOrEmpty()) {
            return
        }
        setPayPending(false)
        requestVipStatus(outTradeNo, isAlipay, noAd, {
            if (it == 1) {
                fetchVipInfo(null)
            }
        }, {})
    }

    /**
     * The shown callbacks set result to "success" or "failed". It is the only mutable field.
     */
    class Result(
        var result: String,
        val message: String?,
        val isPurchased: Boolean,
        val isFromAct: Boolean
    )

    companion object {
        // @JvmStatic exposes these as static methods on MyVIPViewModel, which lets
        // PriceListCallback reach private state.
        // Puts the newly loaded prices in the price row and returns that row
        @JvmStatic
        fun computePriceIndex(
            viewModel: MyVIPViewModel,
            hasAct: Boolean
        ): Int {
            viewModel.refreshItems()
            return viewModel.priceIndexFor(hasAct)
        }

        @JvmStatic
        fun setHasLocalActOf(viewModel: MyVIPViewModel, localAct: Boolean) {
            viewModel.hasLocalAct = localAct
        }

        @JvmStatic
        fun privilegeItemsOf(viewModel: MyVIPViewModel): ArrayList<VipItem.PriceOption> = viewModel.privilegeItems

        @JvmStatic
        fun priceItemsOf(viewModel: MyVIPViewModel): ArrayList<VipItem.PriceOption> = viewModel.priceItems
    }
}
