/*
 * Shows a bottom-sheet dialog that promotes the VIP membership, with paged privilege cards and a
 * row of price options. Price data and the selected price come from a view model shared with the
 * host activity. The price list is applied in onActivityCreated and reapplied whenever the view
 * model reports "success" on its toast data. Tapping pay opens a payment-method dialog, which
 * starts the payment through the view model. Unless dismissOnPay is set, a successful payment
 * result opens the result screen and closes this dialog.
 */
package com.fennovo.jizhang.module.vip.guide

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.route.RouteBuilder
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.databinding.SkVipGuideDialogV2Binding
import com.fennovo.jizhang.module.sns.TabTextTransition
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipPayDialog
import com.fennovo.jizhang.module.vipnew.MyVIPPriceAdapter
import com.fennovo.jizhang.module.vipnew.MyVIPViewModel
import com.fennovo.jizhang.module.vipnew.NoOpVipActionListener
import com.fennovo.jizhang.module.vipnew.VIPPayResultActivity
import com.fennovo.jizhang.module.vipnew.VipItem
import com.fennovo.jizhang.module.vipnew.VipPlaceholder
import com.shizhefei.view.indicator.IndicatorViewPager
import org.greenrobot.eventbus.EventBus

/**
 * Fragment that also acts as the GuideCallback for its layout binding. Its public fields are set
 * by show() before the dialog is displayed, so they are already in place when the lifecycle
 * callbacks read them.
 */
class SharkVipGuideDialogV2 : BaseDialogFragment(), GuideCallback {

    /**
     * Scoped to the host activity, so the price list and selection are shared with other fragments
     * of that activity rather than owned by this dialog.
     */
    private val viewModel: MyVIPViewModel by activityViewModels()

    lateinit var mBinding: SkVipGuideDialogV2Binding

    var pageSource: String? = ""
    var attendPath: String = ""
    var privilegeType: SharkVipPrivilegeTypeV2? = null
    var dismissOnPay: Boolean = false
    /**
     * Only consulted when dismissOnPay is true. In that mode a price tap is handed to this
     * listener instead of changing the selection here.
     */
    var priceSelectListener: PriceSelectListener? = null
    /**
     * Holds the last list passed to applyPriceList. needsPriceRefresh reads it, and onViewCreated
     * uses it to refill a new adapter.
     */
    private var prices: List<VipItem.PriceOption>? = null
    private var priceAdapter: MyVIPPriceAdapter? = null
    private var indicatorPresenter: IndicatorViewPager? = null
    /**
     * Keeps the last payment dialog, so showPayDialog can skip opening a second one while it is
     * still showing.
     */
    private var payDialog: VipPayDialog? = null

    interface PriceSelectListener {
        fun onPriceSelected(price: VipItem.PriceOption)
    }

    // 获取权益列表
    private fun getPrivileges(): List<SharkVipPrivilegeTypeV2> {
        // The order of this list is the order of both the tabs and the pages. Its size, 29, is the
        // total shown in the "n/total" page tip.
        val privileges = mutableListOf<SharkVipPrivilegeTypeV2>()
        privileges.add(SharkVipPrivilegeTypeV2.NO_AD)
        privileges.add(SharkVipPrivilegeTypeV2.GESTURE_PASSWORD)
        privileges.add(SharkVipPrivilegeTypeV2.EXPORT)
        privileges.add(SharkVipPrivilegeTypeV2.CATEGORY_BUDGET)
        privileges.add(SharkVipPrivilegeTypeV2.LEDGER)
        privileges.add(SharkVipPrivilegeTypeV2.MULTI_LEDGER)
        privileges.add(SharkVipPrivilegeTypeV2.FAMILY_BILL)
        privileges.add(SharkVipPrivilegeTypeV2.MONTHLY)
        privileges.add(SharkVipPrivilegeTypeV2.CAL)
        privileges.add(SharkVipPrivilegeTypeV2.CAL_DATA)
        privileges.add(SharkVipPrivilegeTypeV2.TIME_TALLY)
        privileges.add(SharkVipPrivilegeTypeV2.ACCOUNT_TEMPLATE)
        privileges.add(SharkVipPrivilegeTypeV2.SEARCH)
        privileges.add(SharkVipPrivilegeTypeV2.SEARCH_FILTER)
        privileges.add(SharkVipPrivilegeTypeV2.PIE)
        privileges.add(SharkVipPrivilegeTypeV2.CATEGORY_LIMIT)
        privileges.add(SharkVipPrivilegeTypeV2.RECOVERY)
        privileges.add(SharkVipPrivilegeTypeV2.ACCOUNT_TAG)
        privileges.add(SharkVipPrivilegeTypeV2.REMARK_IMG)
        privileges.add(SharkVipPrivilegeTypeV2.ASSETS)
        privileges.add(SharkVipPrivilegeTypeV2.ASSETS_COUNT)
        privileges.add(SharkVipPrivilegeTypeV2.ASSETS_TRANSFER)
        privileges.add(SharkVipPrivilegeTypeV2.THEME)
        privileges.add(SharkVipPrivilegeTypeV2.HIDE_TOTAL_ACCOUNT)
        privileges.add(SharkVipPrivilegeTypeV2.DATA_CHANGE)
        privileges.add(SharkVipPrivilegeTypeV2.ADD_ACCOUNT)
        privileges.add(SharkVipPrivilegeTypeV2.DOUBLE_MARK)
        privileges.add(SharkVipPrivilegeTypeV2.SIGN_IN_CARD)
        privileges.add(SharkVipPrivilegeTypeV2.VIP_TIP)
        return privileges
    }

    private fun needsPriceRefresh(): Boolean {
        val currentPrices = prices
        if (currentPrices.isNullOrEmpty()) {
            return true
        }
        // A refresh is also needed when no option has a positive index. For example, a list whose
        // only option has index 0 counts as not loaded.
        return currentPrices.count { it.index > 0 } == 0
    }

    private fun updatePriceViews() {
        // On renewal the pay button reads as a renew action, and the same check in onViewCreated
        // hides the price row.
        val actionText = if (UserManager.isRenew()) "立即续费 ￥" else "立即支付 ￥"
        mBinding.tvPriceText.text = actionText

        // A price is only shown when a selection exists, its index is not 0, and it carries an
        // innovate price block. Otherwise the else branch shows "--" and disables the pay button.
        if (viewModel.getSelectedPrice() != null && viewModel.getSelectedPrice()?.index != 0
                && viewModel.getSelectedPrice()?.price?.innovate != null) {
            val price = viewModel.getSelectedPrice()?.price?.innovate?.price ?: "--"
            mBinding.vipCurPriceTv.text = price
            val originPrice = viewModel.getSelectedPrice()?.price?.innovate?.original_price
            mBinding.vipOriginalPriceTv.text = if (originPrice.isNullOrEmpty()) "" else "￥${originPrice}"
            mBinding.llPay.isEnabled = true
            // Computes the saving from the two price strings. For original "30" and price "18"
            // this gives 12 and the label "已优惠12元".
            val youHui = try {
                if (!originPrice.isNullOrEmpty() && price.isNotEmpty() && price != "--") {
                    // toInt throws on a value such as "18.8", and the catch turns that into 0. A
                    // saving of 0 or less hides the label.
                    originPrice.toInt() - price.toInt()
                } else {
                    0
                }
            } catch (_: Exception) {
                0
            }
            mBinding.vipSavePriceTv.visibility = if (youHui > 0) View.VISIBLE else View.GONE
            mBinding.vipSavePriceTv.text = "已优惠${youHui}元"
        } else {
            mBinding.vipCurPriceTv.text = "--"
            mBinding.vipOriginalPriceTv.text = ""
            mBinding.llPay.isEnabled = false
            mBinding.vipSavePriceTv.visibility = View.GONE
        }
    }

    private fun applyPriceList(list: List<VipItem.PriceOption>?) {
        prices = list
        list?.let { priceAdapter?.setItems(it) }
        // The countdown runs only for a non-VIP user whose currently selected option is
        // recommended. A null list hides it, and in that case the adapter is left as it was.
        val shouldCountdown = !UserManager.isVip() && list?.firstOrNull { it.isSelected() }?.isRecommended() == true
        if (shouldCountdown) {
            mBinding.countDownView.startCountDown(MessagePreferences.getInstance().feedbackEventTime)
        } else {
            mBinding.countDownView.hide()
        }
    }

    /**
     * 显示支付方式选择弹窗
     */
    protected fun showPayDialog() {
        // Checks by package name for the two payment apps. Each result decides which option the
        // payment dialog offers.
        val isWxInstalled = AppUtils.isInstalled(context, "com.tencent.mm")
        val isZfbInstalled = AppUtils.isInstalled(context, "com.eg.android.AlipayGphone")
        if (!isWxInstalled && !isZfbInstalled) {
            ToastHelper.show("请先安装微信")
            return
        }
        // Returns if a payment dialog from an earlier tap is still on screen, so repeated taps do
        // not stack dialogs.
        payDialog?.let {
            if (it.dialog?.isShowing == true) {
                return
            }
        }
        val dialog = VipPayDialog.newInstance(isWxInstalled, isZfbInstalled)
        dialog.setListener(object : VipPayDialog.PayListener {
            override fun onWxPay() {
                payDialog?.dismissAllowingStateLoss()
                // The wx path starts payment without an activity, while the zfb path below passes
                // the current activity.
                viewModel.beginPayment(null)
                if (dismissOnPay) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onZfbPay() {
                payDialog?.dismissAllowingStateLoss()
                // If the fragment is no longer attached to an activity, the zfb payment is not
                // started and the dialog stays open.
                activity?.let { act -> 
                    viewModel.beginPayment(act) 
                    if (dismissOnPay) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        })
        payDialog = dialog
        dialog.show(childFragmentManager, "pay_dialog")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val debug = if (UserManager.isTestVersion()) "_体验版" else ""
        // The exposure event value joins the privilege name, the page source and a suffix that
        // only test builds add.
        EventTracker.logEventValue("VIPBuyup_all", "曝光_${privilegeType?.pName}_${pageSource}$debug")
        val dialog = dialog
        // Dims the background to 80% and applies a bottom-sheet animation style to this dialog's
        // window.
        dialog?.window?.let {
            it.setDimAmount(0.8f)
            it.attributes?.windowAnimations = R.style.Shark_Dialog_Bottom_Theme
        }
        viewModel.applySourcePage(attendPath)
        // The view model's toast data doubles as a load signal. When it reports "success", the new
        // price list and selected price are pushed into the views.
        viewModel.getToastLiveData().observe(viewLifecycleOwner, Observer {
            if (it == "success") {
                applyPriceList(viewModel.getPriceOptions())
                updatePriceViews()
            }
        })
        // Must run before needsPriceRefresh, because that check reads the prices field this call
        // sets. It stays null until applyPriceList has run.
        applyPriceList(viewModel.getPriceOptions())
        if (needsPriceRefresh()) {
            viewModel.reloadData()
        }
        updatePriceViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gravity = Gravity.BOTTOM
        // Compares the screen width divided by the system density with 650. For example, 1080 / 3
        // = 360, which is under 650, so the dialog gets the 540dp height.
        height = if (1f * DensityUtils.screenWidth() / Resources.getSystem().displayMetrics.density < 650) {
            DensityUtils.dpToPx(540)
        } else {
            DensityUtils.dpToPx(680)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 使用binding加载
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_vip_guide_dialog_v2, container, false)
        // Hands this fragment to the binding as its listener. The close, pay and agreement
        // callbacks below are the methods it provides.
        mBinding.setListener(this)
        return mBinding.root
    }

    override fun onDialogClose() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts the placeholder event on every dismissal path: closing, paying with dismissOnPay,
        // or opening the result screen.
        EventBus.getDefault().post(VipPlaceholder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the paint flags so the original price is drawn struck through and anti-aliased.
        mBinding.vipOriginalPriceTv.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG // 设置中划线
        mBinding.viewPager.setScanScroll(true)

        indicatorPresenter = IndicatorViewPager(mBinding.indicatorView, mBinding.viewPager)
        val normalColor = ContextCompat.getColor(requireContext(), R.color.item_text_color)
        val selectColor = ContextCompat.getColor(requireContext(), R.color.blue)
        mBinding.indicatorView.setOnTransitionListener(TabTextTransition().apply {
            setColorRange(normalColor, selectColor)
            setTextSizeRange(14f, 14f)
        })

        mBinding.indicatorView.setScrollBar(GuideScrollBar(context, DensityUtils.dpToPx(3)))

        val privileges = getPrivileges()
        indicatorPresenter?.setAdapter(MyAdapter(context, privileges))
        // With clipToPadding off, the 25dp side padding lets neighbouring privilege pages show at
        // the edges, 12dp apart.
        mBinding.viewPager.clipToPadding = false
        mBinding.viewPager.setPadding(DensityUtils.dpToPx(25), 0, DensityUtils.dpToPx(25), 0)
        mBinding.viewPager.pageMargin = DensityUtils.dpToPx(12)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The page tip is 1-based. Position 0 of 29 shows "1/29".
                mBinding.skVipPageTip.text = "${position + 1}/${privileges.size}"
            }
        })

        // 默认选中
        val index = (indicatorPresenter?.adapter as MyAdapter).indexOf(privilegeType)
        // A null or unlisted privilegeType gives -1. The pager then stays on the first page and
        // the tip keeps its layout text until a page is selected.
        if (index != -1) {
            indicatorPresenter?.setCurrentItem(index, false)
            mBinding.skVipPageTip.text = "${index + 1}/${privileges.size}"
        }

        // 价格格子适配器
        mBinding.rvPriceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        priceAdapter = MyVIPPriceAdapter(requireContext(), object : NoOpVipActionListener() {
            override fun showGroup(pricesOption: VipItem.PriceOption, index: Int) {
                if (dismissOnPay) {
                    priceSelectListener?.onPriceSelected(pricesOption)
                } else {
                    // In the normal mode the selection is only moved when the view model reports
                    // -1 for the tapped option. The old selected flag is cleared and the tapped
                    // option is marked.
                    var idx = viewModel.indexOfPrice(pricesOption)
                    if (idx == -1) {
                        // 取消原选中项，改为选中当前点击的价格
                        idx = viewModel.getPriceOptions().indexOfFirst { it.isSelected() }
                        if (idx >= 0) {
                            viewModel.getPriceOptions()[idx].setSelected(false)
                            pricesOption.setSelected(true)
                        }
                    }
                }
                // Applies the same countdown rule as applyPriceList, but to the option just
                // tapped.
                if (!UserManager.isVip() && pricesOption.isRecommended()) {
                    // 非会员且选中的是推荐的价格 则计时
                    mBinding.countDownView.startCountDown(MessagePreferences.getInstance().feedbackEventTime)
                } else {
                    mBinding.countDownView.hide()
                }
                updatePriceViews()
                // Rebinds every price cell, so the selection highlight follows the selected flags
                // changed above.
                priceAdapter?.notifyDataSetChanged()
            }
        })
        mBinding.rvPriceList.adapter = priceAdapter
        // Only fills the adapter if prices already holds a list. On first creation it is still
        // null, and applyPriceList fills it later in onActivityCreated.
        prices?.let { priceAdapter?.setItems(it) }

        // With dismissOnPay the dialog has already closed when payment starts, so a result
        // observer is only registered in the normal mode.
        if (!dismissOnPay) {
            viewModel.getResultLiveData().observe(viewLifecycleOwner, Observer {
                val result = it
                if (result.result == "success") {
                    // A success result without a message is ignored. Otherwise the purchase flag
                    // is set before the result screen opens.
                    val message = result.message ?: return@Observer
                    viewModel.setPurchasing(true)
                    showPayResult(message, result.isPurchased)
                }
            })
        }

        // Renewing users see the privilege text instead of the price row and the bottom pay bar.
        if (UserManager.isRenew()) {
            mBinding.rvPriceList.visibility = View.GONE
            mBinding.tvPrivilege.visibility = View.VISIBLE
            mBinding.llBtmBar.visibility = View.GONE
        } else {
            mBinding.tvPrivilege.visibility = View.GONE
            mBinding.rvPriceList.visibility = View.VISIBLE
            mBinding.llBtmBar.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the result screen and dismisses this dialog only while a context is available. Once
     * detached, neither happens.
     */
    private fun showPayResult(sign: String, exchange: Boolean) {
        context?.let {
            VIPPayResultActivity.start(it, sign, exchange)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Opens the payment chooser first, then logs the click with the same label format as the
     * exposure event.
     */
    override fun onViewClick(v: View) {
        showPayDialog()
        val debug = if (UserManager.isTestVersion()) "_体验版" else ""
        EventTracker.logEventValue("VIPBuyup_all", "点击立即开通_${privilegeType?.pName}_${pageSource}$debug")
    }

    /**
     * Opens the membership service agreement in the in-app web view route, with the nav bar's
     * right item hidden.
     */
    override fun onStepNext() {
        RouteBuilder.create(getString(R.string.path_webview)).apply {
            putString("url", "https://about.ledger-app.example/jz/iyB4U5/")
            putString("title", "会员服务协议")
            putInt("hideNavRightItem", 1)
            navigate(activity)
        }
    }

    /**
     * Supplies both the tab views and the page views from one privilege list, so tab i and page i
     * always describe the same privilege.
     */
    class MyAdapter(val context: Context?, private val items: List<SharkVipPrivilegeTypeV2>) : IndicatorViewPager.IndicatorViewPagerAdapter() {
        override fun getCount(): Int {
            return items.size
        }

        override fun getViewForPage(position: Int, convertView: View?, container: ViewGroup): View? {
            // Reuses the recycled view when one is given and inflates the card layout only
            // otherwise. Missing child views are skipped by the null-safe calls.
            val view = convertView ?: View.inflate(context, R.layout.sk_item_vip_guide_v2, null)
            val tvTitle: TextView? = (view as ViewGroup?)?.findViewById(R.id.title_text)
            val tvDesc: TextView? = view?.findViewById(R.id.desc_text)
            val ivIcon: ImageView? = view?.findViewById(R.id.icon_image)
            val item = items[position]
            tvTitle?.text = item.pName
            tvDesc?.text = item.desc
            ivIcon?.setImageResource(item.resIcon)
            return view
        }

        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup): View? {
            val view = convertView ?: View.inflate(context, R.layout.sk_item_title_guide_v2, null)
            val tvTitle: TextView? = view?.findViewById(R.id.tv_title)
            tvTitle?.text = items[position].pName
            // Adds 5dp of bottom padding under each tab title.
            tvTitle?.setPadding(0, 0, 0, DensityUtils.dpToPx(5))
            return view
        }

        /**
         * Linear search by equality. It returns the first match, or -1 for null or an absent type.
         */
        fun indexOf(privilegeType: SharkVipPrivilegeTypeV2?): Int {
            items.forEachIndexed { index, value ->
                if (value == privilegeType) {
                    return index
                }
            }
            return -1
        }
    }

    companion object {

        /**
         * Configures and displays the dialog in one call. Every argument has a default, so
         * show(fragmentManager) alone opens it with no preselected privilege.
         */
        fun show(
                fragmentManager: FragmentManager,
                privilegeType: SharkVipPrivilegeTypeV2? = null,
                source: String? = "",
                attendPath: String = "",
                dismissOnPay: Boolean = false
        ): SharkVipGuideDialogV2 {
            // The fields are assigned inside apply, before also() calls show, so they are set
            // before any lifecycle callback reads them.
            return SharkVipGuideDialogV2().apply {
                this.privilegeType = privilegeType
                this.pageSource = source
                this.attendPath = attendPath
                this.dismissOnPay = dismissOnPay
            }.also {
                it.show(fragmentManager, "vip_guide_dialog_v2")
            }
        }
    }

}
