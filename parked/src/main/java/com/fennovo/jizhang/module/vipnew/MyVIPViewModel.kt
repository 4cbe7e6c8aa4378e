package com.fennovo.jizhang.module.vipnew

import android.app.Activity
import android.app.Application
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.utils.DensityUtils
import cxapk0.DtcLoader
import cxapk0.hidden.Hidden0

/**
 * View model for the VIP page. Most behaviour is in external methods bound in the companion
 * initializer. PriceListCallback reaches the price lists and hasLocalAct only through the
 * companion functions.
 */
class MyVIPViewModel(application: Application) : BaseVIPViewModel(application) {
    private var isLoading: Boolean = false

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
    private var sidePadding: Int = DensityUtils.dpToPx(67)
    private val backgroundColor: Int = Color.parseColor("#f6f7f8")
    private var sourcePage: String = ""

    private var selectedIndex: Int = 0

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

    private external fun loadItems()

    private external fun buildTitle(): String

    private external fun getSourceLabel(): String

    private external fun selectedPriceIndex(): Int

    private external fun defaultPriceIndex(): Int

    private external fun canShowAct(): Boolean

    override external fun getChannelId(): String

    override external fun getPayChannel(): String

    external fun resolvePageName(): String

    external fun getSourcePage(): String

    private external fun buildBadge(): VipItem.VipBadge

    private external fun buildPrivilegeSection(): VipItem.PrivilegeSection

    private external fun buildFaqSection(): VipItem.FaqSection

    private external fun buildSecondFaqSection(): VipItem.FaqSection

    private external fun buildReviewSection(): VipItem.ReviewSection

    private external fun refreshItems()

    external fun setPriceIndex(index: Int)

    external fun priceIndexFor(hasAct: Boolean): Int

    external fun resetSelection()

    external fun indexOfPrice(option: VipItem.PriceOption): Int

    private external fun updateBadges()

    external fun hasActivePrice(): Boolean

    external fun getPriceOptions(): ArrayList<VipItem.PriceOption>

    external fun selectIndex(index: Int)

    external fun getSelectedPrice(): VipItem.PriceOption?

    external fun hasPriceSelection(): Boolean

    external fun isLoadingPrices(): Boolean

    external fun isNoAdMode(): Boolean

    external fun isPaying(): Boolean

    external fun isExchangeRunning(): Boolean

    external fun getSidePadding(): Int

    external fun getVipGroup(): VipItem.PriceSection?

    external fun getItems(): ObservableArrayList<VipItem>

    external fun getToastLiveData(): MutableLiveData<String>

    external fun getResultLiveData(): MutableLiveData<Result>

    external fun getPriceIndexLiveData(): MutableLiveData<Int>

    external fun getExchangeStatusLiveData(): MutableLiveData<String>

    external fun getProgressVisible(): ObservableField<Boolean>

    external fun updateExchanging(flag: Boolean)

    external fun resetState()

    external fun setRenew(renew: Boolean)

    /**
     * Kotlin callers may omit isAdFree, as PriceListCallback does.
     */
    internal external fun resolvePriceIndex(isAdFree: Boolean = false): Int

    external fun loadPrices(activity: Activity?)

    /**
     * hasLocalAct defaults to false when omitted.
     */
    external fun updatePriceState(isAdFree: Boolean, hasLocalAct: Boolean = false)

    private external fun refreshPrices()

    external fun applySourcePage(page: String)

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
        // 注册本类的 native 方法
        init {
            // Registration must finish before any external method runs. The companion init runs
            // during class initialisation, before the first instance or companion call.
            DtcLoader.registerNativesForClass(5, MyVIPViewModel::class.java)
            Hidden0.special_clinit_5_530(MyVIPViewModel::class.java)
        }

        // @JvmStatic exposes these as static methods on MyVIPViewModel, which lets
        // PriceListCallback reach private state.
        @JvmStatic
        external fun computePriceIndex(
            viewModel: MyVIPViewModel,
            hasAct: Boolean
        ): Int

        @JvmStatic
        external fun setHasLocalActOf(viewModel: MyVIPViewModel, localAct: Boolean)

        @JvmStatic
        external fun privilegeItemsOf(viewModel: MyVIPViewModel): ArrayList<VipItem.PriceOption>

        @JvmStatic
        external fun priceItemsOf(viewModel: MyVIPViewModel): ArrayList<VipItem.PriceOption>
    }
}
