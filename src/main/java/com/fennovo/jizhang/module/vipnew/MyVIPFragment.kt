/*
 * Runs the VIP purchase screen: a scrolling list of tabs, price options and privileges, plus a
 * bottom bar that shows the selected price and starts payment. A shared activity-scoped
 * MyVIPViewModel holds the selection, renewal, purchase and payment state, and this fragment
 * renders it. Adapter rows and the bound layout call back through the VipNewView methods to open
 * dialogs, select prices and start payment. LiveData observers and EventBus events push payment
 * and exchange results back into the view. onStart and onResume re-check pending payments after
 * the user returns from an external payment app.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.utils.PackageUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.route.RouteBuilder
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkMyVipFragmentBinding
import com.fennovo.jizhang.module.invite.InviteAwardEVipActivity
import com.fennovo.jizhang.module.me.mine2.state.MineToggle
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.sns.common.setFollowingIcon
import com.fennovo.jizhang.module.vip.VIPExchangeDialogV2
import com.fennovo.jizhang.module.vip.VipPayDialog
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.module.vipnew.dialog.SharkEVIPGuideDialog
import com.fennovo.jizhang.module.vipnew.experience.EVIPExchangeDialog
import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPActivity
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the view for the adapter and layout bindings and as the scroll callback that fades the
 * toolbar background.
 */
class MyVIPFragment : BaseAppJizhangFragment(), VipNewView, RecyclerViewScrollListener.ScrollCallback {

    companion object {
        fun newInstance() = MyVIPFragment()
        /**
         * Shared across all instances and readable elsewhere, but written only by
         * updatePaddingForFold; it holds the fold margin on foldable displays and 0 otherwise.
         */
        var sidePadding = 0
            private set

    }

    private lateinit var mBinding: SkMyVipFragmentBinding
    private val mViewModels: MyVIPViewModel by activityViewModels()
    private lateinit var mAdapter: MyVIPAdapter
    private var priceListDialog: MyVIPPriceListDialog? = null
    private var payDialog: VipPayDialog? = null
    private var evipExchangeDialog: EVIPExchangeDialog? = null
    /**
     * Running total of vertical scroll deltas from onScrolled, used to derive the toolbar
     * background alpha.
     */
    private var scrollY = 0
    /**
     * Ensures the no-ad exposure event is logged at most once per fragment instance, whether it
     * fires from onActivityCreated or showTabIndex.
     */
    private var exposureLogged = false

    /**
     * Provisional fade distance, replaced after layout by the status bar height plus the toolbar
     * height in onActivityCreated.
     */
    private var toolbarHeight = DensityUtils.dp2px(67)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkMyVipFragmentBinding.inflate(inflater, container, false)
        // Binding the view model and this fragment as presenter lets layout expressions read state
        // and route clicks back into the VipNewView methods.
        mBinding.viewModel = mViewModels
        mBinding.presenter = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setTitle("")
        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        this.setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar background starts transparent; onScrolled raises its alpha as the list
        // scrolls.
        mBinding.toolbarBg.alpha = 0f

        mBinding.rvData.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = MyVIPAdapter(requireContext(), this)
        mBinding.rvData.adapter = mAdapter
        // With no item animator, notifyItemChanged calls redraw price rows in place without a
        // change animation.
        mBinding.rvData.itemAnimator = null
        val scrollListener = RecyclerViewScrollListener()
        scrollListener.scrollCallback = this
        mBinding.rvData.addOnScrollListener(scrollListener)
        // Pay stays disabled until updatePriceView finds a selected price with pricing data.
        mBinding.llPay.isEnabled = false
        val paint : TextPaint = mBinding.tvOriginPrice.paint
        // Sets the strike-through flag so the original price is drawn crossed out next to the
        // current price.
        paint.flags = TextPaint.STRIKE_THRU_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG
        updatePaddingForFold()
    }

    /**
     * Fills the bottom bar from the selected price. No selection, a selection at index 0, or
     * missing pricing data all show "--" and disable pay. Otherwise the discount is the original
     * price minus the price, as integers. For example, "30" and "25" give 5 and show "￥30". A
     * value such as "25.5" throws in toInt and is caught, so the discount stays 0 and the original
     * price is hidden. The discount label is visible only in no-ad mode and only when the discount
     * is positive.
     */
    private fun updatePriceView() {
        mBinding.tvPriceAction.text = mViewModels.priceActionText
        val selectedPrice = mViewModels.getSelectedPrice()
        if (mViewModels.getSelectedPrice() == null || mViewModels.getSelectedPrice()?.index == 0 || (mViewModels.getSelectedPrice()?.price?.innovate == null)) {
            mBinding.tvPrice.text = "--"
            mBinding.tvOriginPrice.text = ""
            mBinding.llPay.isEnabled = false
            mBinding.tvPriceDiscount.visibility = View.GONE
        } else {
            val price = selectedPrice?.price?.innovate?.price ?: "--"
            mBinding.tvPrice.text = price
            val originalPrice = mViewModels.getSelectedPrice()?.price?.innovate?.original_price
            mBinding.llPay.isEnabled = true
            var preferentialPrice = 0
            try {
                preferentialPrice =
                    if (originalPrice.isNullOrEmpty() || price.isEmpty() || price == "--") 0 else originalPrice.toInt() - price.toInt()
            } catch (e: Exception) {
            }
            mBinding.tvOriginPrice.text =
                if (originalPrice.isNullOrEmpty() || preferentialPrice == 0) "" else "￥$originalPrice"
            mBinding.tvPriceDiscount.text = "已优惠${preferentialPrice}元"
            if (mViewModels.isNoAdMode()) {
                mBinding.tvPriceDiscount.visibility = if (preferentialPrice > 0) View.VISIBLE else View.GONE
            } else {
                mBinding.tvPriceDiscount.visibility = View.GONE
            }
        }
    }

    /**
     * Recomputes the shared side padding and applies it to the bottom bar, so folding or unfolding
     * the device changes both.
     */
    private fun updatePaddingForFold() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            sidePadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.llBottom.setPadding(sidePadding, 0, sidePadding, 0)
        } else {
            sidePadding = 0
            mBinding.llBottom.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePaddingForFold()
        // Reloads the view model data after the padding update, so the list is rebuilt for the new
        // configuration.
        mViewModels.reloadData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes back only when the host is MyVIPActivity; the super result is
            // returned in every case.
            android.R.id.home -> {
                activity?.run {
                    if (this is MyVIPActivity) {
                        onBackPressed()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing unless value equals the current no-ad mode; it then stores the opposite as the
     * renew flag. For example, in no-ad mode, value true calls setRenew(false). The price row is
     * redrawn only when resolvePriceIndex finds it, meaning the result is 0 or more.
     */
    override fun setAutoRenew(value: Boolean) {
        if (value != mViewModels.isNoAdMode()) {
            return
        }
        mViewModels.setRenew(!value)
        val group = mViewModels.resolvePriceIndex()
        if (group >= 0) {
            mAdapter.notifyItemChanged(group)
        }
    }

    /**
     * Reselecting the current tab is ignored. Otherwise the tab is selected, data reloaded and the
     * price bar refreshed. Tab 1 logs its exposure every time it is selected.
     */
    override fun showTabIndex(index: Int) {
        val oldIndex = mViewModels.selectedIndex
        if (oldIndex == index) {
            return
        }
        playSoundEffect(0)
        mViewModels.selectIndex(index)
        mViewModels.reloadData()
        updatePriceView()
        if (mViewModels.isNoAdMode() && !exposureLogged) {
            EventTracker.logEventValue("NoAdsVIP_MyVip", "曝光")
            exposureLogged = true
        }
        if (mViewModels.selectedIndex == 1) {
            EventTracker.logEventValue("EVip_tab", "曝光")
        }
    }

    /**
     * Index 1 either finishes the host activity, when the view model says the user came from the
     * experience flow, or opens the experience screen. Index 2 opens the invite screen, and index
     * 3 opens the reward screen. Any other index only plays the sounds.
     */
    override fun showPrice(index: Int) {
        playSoundEffect(0)
        playSoundEffect(4)
        if (index == 1) {
            if (mViewModels.isFromEVip) {
                activity?.finish()
            } else {
                ExperienceVIPActivity.startExperience(activity)
            }
            EventTracker.logEventValue("EVip_tab", "点击_记账领福利")
        } else if (index == 2) {
            InviteAwardEVipActivity.start(activity, "来源我的VIP")
            EventTracker.logEventValue("EVip_tab", "点击_邀请好友")
        } else if (index == 3) {
            RewardActivity.start(activity)
        }
    }

    /**
     * Opens the code exchange dialog. An empty code is ignored, while a non-empty code shows
     * loading and is sent to the view model, whose exchange status reaches SuccessObserver.
     */
    override fun onPayClick() {
        val dialog = VIPExchangeDialogV2.newInstance()
        dialog.setListener(object : VIPExchangeDialogV2.OnExchangeListener {

            override fun onExchange(code: String) {
                if (code.isNotEmpty()) {
                    showLoadingDialog2(false)
                    mViewModels.exchangeVipCode(code)
                }
            }

        })
        dialog.show(childFragmentManager, "vip_exchange_dialog")
    }

    /**
     * Opens the experience exchange dialog, unless one is already showing. Its callbacks open the
     * agreement, show or hide loading according to the result, and mark the view model as
     * purchasing on success.
     */
    override fun showError() {
        if (this.evipExchangeDialog?.dialog?.isShowing == true) {
            return
        }


        playSoundEffect(0)
        playSoundEffect(4)
        evipExchangeDialog = EVIPExchangeDialog()
        evipExchangeDialog?.run {
            setFromSource("体验版tab")
            setClickCallback {
                this@MyVIPFragment.showAgreement()
            }
            setResultCallback { result ->
                if (result) {
                    this@MyVIPFragment.showLoadingDialog2(false)
                } else {
                    this@MyVIPFragment.dismissLoadingDialog()
                }
            }
            setSuccessCallback {
                mViewModels.setPurchasing(true)
            }
            show(this@MyVIPFragment.childFragmentManager, "evip_exchange_dialog")
        }
    }

    /**
     * Reloads view model data and refreshes the price bar; used after payment or exchange results.
     */
    private fun refreshData() {
        mViewModels.reloadData()
        updatePriceView()
    }

    /**
     * Shows the experience guide on tab 1 and the no-ad privilege guide on every other tab.
     */
    override fun showLoading() {
        if (mViewModels.selectedIndex == 1) {
            showEvipGuideDialog(null)
        } else {
            showVipGuideDialog(SharkVipPrivilegeTypeV2.NO_AD)
        }
    }

    override fun hideLoading() {

    }

    /**
     * Opens the route's web view at the view model's FAQ URL, with the right navigation item
     * hidden, and logs the click.
     */
    override fun showEmpty() {
        val builder = RouteBuilder.create(getString(R.string.path_webview))
        builder.putString("url", mViewModels.faqUrl)
        builder.putString("title", "常见问题")
        builder.putInt("hideNavRightItem", 1)
        builder.navigate(activity)
        EventTracker.logEventValue("clickFAQ", "点击常见问题")
    }

    /**
     * Shows the price list dialog only when none is already showing; this fragment is its
     * listener, and the result observer dismisses it after a successful payment.
     */
    override fun showPriceList() {
        if (priceListDialog?.dialog?.isShowing == true) {
            return
        }
        val dialog = MyVIPPriceListDialog.create()
        dialog.setListener(this)
        priceListDialog = dialog
        dialog.show(childFragmentManager, "vip_price")
    }

    override fun showPrivilegeType(item: SharkVipPrivilegeTypeV2) {
        if (mViewModels.selectedIndex == 1) {
            showEvipGuideDialog(item)
        } else {
            showVipGuideDialog(item)
        }
    }

    /**
     * The position argument is unused; the row to redraw comes from indexOfPrice. Nothing happens
     * when the option is not found.
     */
    override fun showGroup(group: VipItem.PriceOption, position: Int) {
        val index = mViewModels.indexOfPrice(group)
        if (index >= 0) {
            mAdapter.notifyItemChanged(index)
            updatePriceView()
        }
    }

    /**
     * Starts payment only for a selected price with index above 0, which matches the rule in
     * updatePriceView where index 0 leaves pay disabled.
     */
    override fun refreshPrivileges() {
        mViewModels.getSelectedPrice()?.run {
            if (index > 0) {
                startPayment()
                if (mViewModels.isNoAdMode()) {
                    EventTracker.logEventValue("NoAdsVIP_MyVip", "点击支付按钮")
                }
            }
        }
    }

    /**
     * Opens the service agreement page in the web view route, with the right navigation item
     * hidden.
     */
    override fun showAgreement() {
        val builder = RouteBuilder.create(getString(R.string.path_webview))
        builder.putString("url", "https://about.vendor.example/jz/iyB4U5/")
        builder.putString("title", "会员服务协议")
        builder.putInt("hideNavRightItem", 1)
        builder.navigate(activity)
    }

    /**
     * Checks for the two payment apps by package name. If neither is installed, a toast is shown
     * and nothing else happens. Otherwise the pay dialog receives the flags for which apps are
     * available.
     */
    private fun startPayment() {
        val realWXInstalled = PackageUtils.isAppInstalled(context, "com.tencent.mm")
        val realZFBInstalled = PackageUtils.isAppInstalled(context, "com.eg.android.AlipayGphone")
        if (!realWXInstalled && !realZFBInstalled) {
            showToast("请先安装微信")
            return
        }

        // Prevents stacking a second pay dialog while one is visible.
        if (payDialog?.dialog?.isShowing == true) {
            return;
        }

        payDialog = VipPayDialog.newInstance(realWXInstalled, realZFBInstalled)
        payDialog?.run {
            setListener(object : VipPayDialog.PayListener {
                override fun onWxPay() {
                    payDialog?.dismissAllowingStateLoss()
                    this@MyVIPFragment.showLoadingDialog2(false)
                    // This path passes null to beginPayment; the other path needs an attached
                    // activity.
                    mViewModels.beginPayment(null)
                    dismissVipGuideDialog()
                    if (mViewModels.isNoAdMode()) {
                        EventTracker.logEventValue("NoAdsVIP_MyVip", "选择微信购买")
                    }
                }

                override fun onZfbPay() {
                    payDialog?.dismissAllowingStateLoss()
                    // When the fragment has lost its activity after the dialog closed, it returns
                    // before showing loading or starting payment.
                    val current = this@MyVIPFragment.activity ?: return
                    this@MyVIPFragment.showLoadingDialog2(false)
                    mViewModels.beginPayment(current)
                    dismissVipGuideDialog()
                    if (mViewModels.isNoAdMode()) {
                        EventTracker.logEventValue("NoAdsVIP_MyVip", "选择支付宝购买")
                    }
                }
            })
            show(this@MyVIPFragment.childFragmentManager, "pay_dialog")
        }
    }

    /**
     * Alpha grows linearly from 0 at the top to 1 once the scroll total reaches toolbarHeight. For
     * example, with toolbarHeight 200, a scroll total of 50 gives alpha 0.25. Negative totals
     * clamp to 0.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        scrollY += dy
        if (scrollY <= 0) {
            mBinding.toolbarBg.alpha = 0f
        } else if (1 <= scrollY && toolbarHeight > scrollY) {
            mBinding.toolbarBg.alpha = scrollY * 1.0f / toolbarHeight
        } else if (scrollY >= toolbarHeight) {
            mBinding.toolbarBg.alpha = 1f
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers for EventBus events such as VipFlag; onDestroy unregisters.
        EventBus.getDefault().register(this)
        mViewModels.getToastLiveData().observe(viewLifecycleOwner) {
            updatePriceView()
        }
        mViewModels.getPriceIndexLiveData().observe(viewLifecycleOwner) {
            // Ignores indexes outside the adapter's current item range before notifying a row
            // change.
            if (it in 0 until mAdapter.itemCount) {
                mAdapter.notifyItemChanged(it)
            }
        }
        mViewModels.getExchangeStatusLiveData().observe(viewLifecycleOwner, SuccessObserver(this))
        mViewModels.getResultLiveData().observe(viewLifecycleOwner) { result ->
            when (result.result) {
                "success" -> {
                    // A success result counts only when its message carries the out trade number;
                    // then the price list is closed, purchasing is set and the result screen
                    // opens.
                    val currentOutTradeNo = result.message
                    if (currentOutTradeNo != null) {
                        priceListDialog?.dismissAllowingStateLoss()
                        mViewModels.setPurchasing(true)
                        // result.isPurchased is passed through as the isZfbPay flag, and the same
                        // flag picks the event label below.
                        showPayResult(currentOutTradeNo, result.isPurchased, result.isFromAct)
                        if (result.isFromAct) {
                            EventTracker.logEventValue("NoAdsVIP_MyVip", if (result.isPurchased) "支付宝支付成功" else "微信支付成功")
                        }
                    }
                }
                "failed" -> {
                    dismissLoadingDialog()
                    if (result.isFromAct) {
                        EventTracker.logEventValue("NoAdsVIP_MyVip", "支付失败")
                    }
                }
                else -> {
                    dismissLoadingDialog()
                }
            }
        }
        // Posted so it runs after layout. The toolbar is pushed below the status bar, and its
        // background grows to cover both, which makes the fade end exactly when the background is
        // fully shown.
        mBinding.toolbar.post {
            val statusBarHeight = DensityUtils.getStatusBarHeight(activity)

            val lp = mBinding.toolbar.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = statusBarHeight
                mBinding.toolbar.layoutParams = lp
            }

            val dividerLP = mBinding.toolbarBg.layoutParams
            dividerLP.height = statusBarHeight + lp.height
            mBinding.toolbarBg.layoutParams = dividerLP

            toolbarHeight = dividerLP.height
        }
        // Reloads data and reveals the bottom bar once observers are attached, so the initial data
        // reaches them.
        showBottomBar()
        if (mViewModels.isNoAdMode() && !exposureLogged) {
            EventTracker.logEventValue("NoAdsVIP_MyVip", "曝光")
            exposureLogged = true
        }
    }

    private fun showBottomBar() {
        mViewModels.reloadData()
        mBinding.llBottom.visibility = View.VISIBLE
    }

    /**
     * Hides the error view and shows the loading view.
     */
    override fun showExperienceEntry() {
        setErrorVisible(false)
        setLoadingVisible(true)
    }

    private fun setErrorVisible(visible: Boolean) {
        mBinding.llError.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            mBinding.llLoading.visibility = View.VISIBLE
            setFollowingIcon(mBinding.loading)
        } else {
            mBinding.llLoading.visibility = View.GONE
        }
    }

    /**
     * Handles exchange status. Only "success" while the fragment is attached fetches VIP info,
     * which refreshes the screen and posts MineToggle when the fetch succeeds. Loading is
     * dismissed for every value, before the fetch returns.
     */
    private class SuccessObserver(val fragment: MyVIPFragment) : Observer<String?> {

        override fun onChanged(result: String?) {
            if (result == "success" && fragment.activity != null) {
                fragment.mViewModels.fetchVipInfo {
                    if (it) {
                        fragment.refreshData()
                        EventBus.getDefault().post(MineToggle())
                    }

                }
            }
            fragment.dismissLoadingDialog()
        }

    }

    /**
     * Price choices made inside the guide dialog are routed through showGroup, with -1 as the
     * unused position. The dialog tag must match dismissVipGuideDialog.
     */
    private fun showVipGuideDialog(privilegeType: SharkVipPrivilegeTypeV2) {
        SharkVipGuideDialogV2().run {
            priceSelectListener = object : SharkVipGuideDialogV2.PriceSelectListener {
                override fun onPriceSelected(option: VipItem.PriceOption) {
                    this@MyVIPFragment.showGroup(option, -1)
                }
            }
            this.privilegeType = privilegeType
            dismissOnPay = true
            pageSource = "我的页"
            attendPath = mViewModels.getSourcePage()
            show(this@MyVIPFragment.childFragmentManager, "vip_guide_dialog_v2")
        }
    }

    /**
     * Looks the guide dialog up by tag, so it can be closed after a payment starts even though no
     * reference to it is kept.
     */
    private fun dismissVipGuideDialog() {
        val dialog = childFragmentManager.findFragmentByTag("vip_guide_dialog_v2") as? SharkVipGuideDialogV2
        if (dialog?.dialog?.isShowing == true) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Passes the privilege type, which may be null, and the experience-origin flag from the view
     * model into the experience guide dialog.
     */
    private fun showEvipGuideDialog(privilegeType: SharkVipPrivilegeTypeV2? = null) {
        SharkEVIPGuideDialog().run {
            setPrivilegeType(privilegeType)
            setFlag(mViewModels.isFromEVip)
            show(this@MyVIPFragment.childFragmentManager, "evip_guide_dialog")
        }
    }

    /**
     * Opens nothing when the fragment has no context; no-ad purchases use the separate result
     * entry point.
     */
    private fun showPayResult(outTradeNo: String, isZfbPay: Boolean, isNoAd: Boolean) {
        context?.run {
            if (isNoAd) {
                VIPPayResultActivity.startWithoutAd(this, outTradeNo, isZfbPay)
            } else {
                VIPPayResultActivity.start(this, outTradeNo, isZfbPay)
            }
        }
    }

    override fun dismissDialog() {

    }

    /**
     * Handles VipFlag only while tab 1 is selected: it reloads data and copies the event's enabled
     * flag into the purchasing state.
     */
    @Subscribe
    fun onMessageEvent(event: VipFlag) {
        if (mViewModels.selectedIndex == 1) {
            timber.log.Timber.tag("my_vip").d("onMessageEvent MyVIPReloadEvent ====")
            mViewModels.reloadData()
            mViewModels.setPurchasing(event.enabled)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears any loading dialog when the user leaves the screen, for example to a payment app.
        dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // When a payment was in progress on return, the purchasing flag is cleared and the data
        // and price bar are refreshed.
        if (mViewModels.isPaying()) {
            mViewModels.setPurchasing(false)
            refreshData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks the user to confirm completion whenever the view model still reports a pending
        // payment.
        if (mViewModels.isPayPending()) {
            showPayConfirmDialog()
        }
    }

    /**
     * One stateless listener shared by every confirmation dialog; it only closes the dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }

    }

    /**
     * The confirm button queries the status of the stored out trade number with the current no-ad
     * mode, then closes the dialog and finishes the host activity. The other button only closes
     * the dialog.
     */
    private fun showPayConfirmDialog() {
        if (!isActivityValid()) {
            return;
        }
        context?.run {
            AlertDialog.Builder(this)
                    .setMessage("请在微信客户端内完成支付")
                    .setPositiveButton("已支付完成", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            mViewModels.queryPayStatus(mViewModels.outTradeNo, false, mViewModels.isNoAdMode())
                            di.dismiss();
                            activity?.finish();
                        }
                    })
                    .setNegativeButton("未支付完成", DismissClickListener)
                    .create()
                    .show();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
