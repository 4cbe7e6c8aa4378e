/*
 * Shows a special-offer membership page and tints its title bar as the list scrolls. Back presses,
 * payment results and purchase taps are routed through a view model shared with the host activity.
 * onCreateView builds the binding and the click handler. onViewCreated wires the toolbar, the list
 * and the scroll listener. onActivityCreated subscribes to the view model's live data and starts
 * loading the offer. The payment dialog and the back-press dialog are created lazily and kept in
 * fields, so repeated taps reuse or skip them rather than stacking copies.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkVipSpecialOfferFragmentBinding
import com.fennovo.jizhang.common.route.RouteBuilder
import com.fennovo.jizhang.module.main.VipActiveManager
import com.fennovo.jizhang.module.vip.VipPayDialog
import com.fennovo.jizhang.module.vip.activity.VipActivityResultActivity
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener

class VIPSpecialOfferFragment : BaseAppJizhangFragment(), RecyclerViewScrollListener.ScrollCallback {
    companion object {
        fun newInstance(): VIPSpecialOfferFragment = VIPSpecialOfferFragment()
    }

    private lateinit var mBinding: SkVipSpecialOfferFragmentBinding

    private lateinit var mAdapter: VIPSpecialOfferAdapter

    /**
     * Scroll distance in pixels at which the header becomes fully opaque; computed in
     * onViewCreated and reduced once the header height is known.
     */
    private var scrollThreshold = 0f
    /**
     * Running total of vertical scroll deltas, so it tracks the list position rather than the last
     * step.
     */
    private var scrollOffset = 0

    private lateinit var mArgbEvaluator: ArgbEvaluator

    private var payDialog: VipPayDialog? = null

    private var blockBackDialog: VIPBlockBackDialog? = null

    /**
     * Once true, scrolling no longer changes the title colour, because a fixed dark colour has
     * been chosen by a load result.
     */
    private var colorApplied = false
    /**
     * Scoped to the activity, so other fragments of the same activity see the same offer state.
     */
    private val mViewModels by activityViewModels<VIPSpecialOfferViewModel>()

    private var defaultColor: Int = Color.parseColor("#1C1D20")

    /**
     * Pins the title to the dark colour and locks out the scroll-driven tint.
     */
    private fun setDefaultTitleColor() {
        setTitleTextColor(defaultColor)
        colorApplied = true
    }

    private fun setActionBarIconColor(color: Int) {
        // The back icon is tinted with a colour filter, so it follows the title colour during the
        // fade.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.sk_icon_base_back)
        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    private fun setTitleTextColor(color: Int) {
        mBinding.titleText.setTextColor(color)
        setActionBarIconColor(color)
    }

    /**
     * Needs at least one of two payment apps, checked by package name; which ones are present
     * decides the options the dialog offers.
     */
    private fun showPayDialog() {
        val wxInstalled = AppUtils.isAppInstalled(context, "com.tencent.mm")
        val zfbInstalled = AppUtils.isAppInstalled(context, "com.eg.android.AlipayGphone")
        if (!wxInstalled && !zfbInstalled) {
            showToast("请先安装微信")
            return
        }
        // Skips a second dialog while one is already visible, for example after a double tap.
        if (payDialog?.dialog?.isShowing == true) {
            return
        }
        payDialog = VipPayDialog.newInstance(wxInstalled, zfbInstalled).apply {
            setListener(object : VipPayDialog.PayListener {
                // Dismisses the dialog first, then shows a loading dialog until resultLiveData
                // reports back and its observer calls dismissLoadingDialog.
                override fun onWxPay() {
                    payDialog?.dismissAllowingStateLoss()
                    this@VIPSpecialOfferFragment.showLoadingDialog2(false)
                    mViewModels.purchaseWithoutActivity()
                }

                override fun onZfbPay() {
                    payDialog?.dismissAllowingStateLoss()
                    // This path needs a live activity; if the fragment is detached, nothing is
                    // shown and no purchase starts.
                    this@VIPSpecialOfferFragment.activity?.let {
                        this@VIPSpecialOfferFragment.showLoadingDialog2(false)
                        mViewModels.purchaseWithActivity(it)
                    }

                }

            })
        }
        payDialog?.show(childFragmentManager, "pay_dialog")
    }

    // Fades in the status bar background and tints the title while the list scrolls
    override fun onScrolled(dx: Int, dy: Int) {
        // Example: with a threshold of 1850, an offset of 925 gives f = 0.5, so the header is half
        // opaque and the title colour is halfway from white to the dark default.
        scrollOffset += dy
        // At the top or above it, the header is fully transparent and the title is white against
        // the page background.
        if (scrollOffset <= 0) {
            mBinding.fakeStatusView.alpha = 0f
            if (!colorApplied) {
                setTitleTextColor(Color.WHITE)
            }
        } else {
            // Between one pixel and the threshold, the fraction drives both the header alpha and
            // the colour blend.
            if (1 <= scrollOffset && scrollThreshold.toInt() > scrollOffset) {
                val f = scrollOffset * 1.0f / scrollThreshold
                mBinding.fakeStatusView.alpha = f
                if (!colorApplied) {
                    setTitleTextColor(
                        mArgbEvaluator.evaluate(
                            f,
                            Color.WHITE,
                            defaultColor
                        ) as Int
                    )
                }
            } else if (scrollOffset >= scrollThreshold) {
                mBinding.fakeStatusView.alpha = 1f
                if (!colorApplied) {
                    setTitleTextColor(defaultColor)
                }
            }
        }
    }

    /**
     * Back presses are only intercepted while isSoldOut() is true; otherwise the default handling
     * runs.
     */
    override fun interceptBackPress(): Boolean {
        if (!mViewModels.isSoldOut()) {
            return super.interceptBackPress()
        }
        // Checking by tag lets a second back press, while the retention dialog is attached, fall
        // through and leave normally.
        val backDialogShowing = childFragmentManager.findFragmentByTag("back_dialog") != null
        return if (backDialogShowing) {
            super.interceptBackPress()
        } else {
            // The dialog and its listeners are built once and reused on later back presses.
            if (blockBackDialog === null) {
                val dialog = VIPBlockBackDialog()
                dialog.desc = mViewModels.getDesc()
                dialog.title = mViewModels.noDiscount
                dialog.confirmListener = object : VIPBlockBackDialog.ConfirmListener {
                    override fun onConfirm() {
                        dialog.dismissAllowingStateLoss()
                        showPayDialog()
                        VipActiveManager.logActiveEvent(
                            mViewModels.getActiveDesc(),
                            "挽留弹窗_点击特价购买",
                            mViewModels.getSourceTag()
                        )
                    }
                }
                dialog.laterListener = object : VIPBlockBackDialog.LaterListener {
                    // Choosing "later" closes the dialog, logs the choice and finishes the host
                    // activity.
                    override fun onLater() {
                        dialog.dismissAllowingStateLoss()
                        VipActiveManager.logActiveEvent(
                            mViewModels.getActiveDesc(),
                            "挽留弹窗_点击以后原价买",
                            mViewModels.getSourceTag()
                        )
                        dialog.activity?.finish()
                    }
                }
                blockBackDialog = dialog
            }
            blockBackDialog?.show(childFragmentManager, "back_dialog")
            VipActiveManager.logActiveEvent(
                mViewModels.getActiveDesc(),
                "挽留弹窗_显示",
                mViewModels.getSourceTag()
            )
            // Returning true consumes the back press, so the page stays open while the dialog is
            // shown.
            true
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view and do not touch a destroyed
     * binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModels.resultStateLiveData.observe(viewLifecycleOwner, Observer {
            // On success the buy view shows the current sale and original prices and its countdown
            // is stopped; any other state only pins the title colour.
            if (it == "success") {
                if (mViewModels.isSpecialPlan()) {
                    setDefaultTitleColor()
                }
                mBinding.buyView.setSalePrice(mViewModels.getGetPrice())
                mBinding.buyView.setOriginalPrice(mViewModels.getPrice())
                mBinding.buyView.stopCountDown()
            } else {
                setDefaultTitleColor()
            }
        })
        mViewModels.remainingLiveData.observe(viewLifecycleOwner, Observer {
            mBinding.buyView.setSubtitle(it)
        })
        mViewModels.messageLiveData.observe(viewLifecycleOwner, Observer {
            mBinding.buyView.setDescription(it)
        })
        mViewModels.resultLiveData.observe(viewLifecycleOwner, Observer {
            // Any result, success or not, ends the loading dialog started by a payment choice.
            dismissLoadingDialog()
            when (it.result) {
                "success" -> {
                    val title = it.title
                    // A success without a title is ignored and the page stays open.
                    if (title != null) {
                        VipActiveManager.logActiveEvent(
                            mViewModels.getActiveDesc(),
                            "支付成功",
                            mViewModels.getSourceTag()
                        )
                        context?.let { ctx ->
                            if (it.subtitle == null) {
                                VipActivityResultActivity.startWithAliPay(ctx, title, it?.price, it.isFinal)
                            } else {
                                VipActivityResultActivity.startNewActivity(ctx, title, it.subtitle, it?.price, it.isFinal)
                            }
                            activity?.finish()
                        }
                    }
                }
            }
        })
        // Loading starts only after the observers above are registered, so the first state they
        // receive is the result of this load.
        mViewModels.loadActiveInfo()
        VipActiveManager.logActiveEvent(
            mViewModels.getActiveDesc(),
            "进入活动页",
            mViewModels.getSourceTag()
        )
    }

    override fun onScrollIdle() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The handler below is shared by the buy view and the list adapter, so clicks from both
        // areas reach the same code.
        mBinding = SkVipSpecialOfferFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModels
        mBinding.handler = object : SpecialOfferCallbackAdapter() {
            override fun setAutoRenew(autoRenew: Boolean) {
                // Acts only when the requested value equals the current agreed state; it then
                // stores the inverse as selected and redraws the agreement row.
                if (autoRenew == mViewModels.isAgreed()) {
                    mViewModels.setSelected(!autoRenew)
                    val pos = mViewModels.updateAgreementItem()
                    // A negative position means no row needs redrawing.
                    if (pos >= 0) {
                        mAdapter.notifyItemChanged(pos)
                    }

                }
            }

            override fun showAgreement() {
            }

            override fun showEmpty() {
                // Opens the in-app web view with a fixed help page and a title, and hides the
                // right navigation item.
                RouteBuilder.create(getString(R.string.path_webview))
                    .apply {
                        putString("url", "http://www.app-help.example/about/question_android.html")
                        putString("title", "常见问题")
                        putInt("hideNavRightItem", 1)
                        navigate(activity)
                    }
            }

            override fun refreshPrivileges() {
                showPayDialog()
                VipActiveManager.logActiveEvent(
                    mViewModels.getActiveDesc(),
                    "点击抢购",
                    mViewModels.getSourceTag()
                )
            }

            override fun showExperienceEntry() {
                // Reloads the offer, which re-runs the observers registered in onActivityCreated.
                mViewModels.loadActiveInfo()
            }

            override fun onPriceItemClick(position: Int, item: VIPSpecialOfferAdapter.OfferItem?) {
                if (item != null) {
                    // selectPrice returns the row to redraw, or a negative value when there is
                    // none; the buy view prices are refreshed either way.
                    val pos = mViewModels.selectPrice(item)
                    if (pos >= 0) {
                        mAdapter.notifyItemChanged(pos)
                    }
                    mBinding.buyView.setSalePrice(mViewModels.getGetPrice())
                    mBinding.buyView.setOriginalPrice(mViewModels.getPrice())
                }
            }
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes an open payment dialog so it does not outlive the fragment;
        // dismissAllowingStateLoss avoids a failure when state is already saved.
        payDialog?.dismissAllowingStateLoss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled as a back press on the activity.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // A loading dialog started before the app is left is closed when the fragment pauses.
        dismissLoadingDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.buyView.setLayoutRes(R.layout.sk_dialog_vip_sell)
        mBinding.buyView.setOfferListener(mBinding.handler)

        // The toolbar title is cleared because the layout's titleText shows the title instead.
        mBinding.toolbar.title = ""
        activity?.let {
            it as AppCompatActivity
            it.setSupportActionBar(mBinding.toolbar)
            setHasOptionsMenu(true)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setHomeAsUpIndicator(R.drawable.sk_icon_base_back)
        }
        mBinding.rvData.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = VIPSpecialOfferAdapter(requireContext(), mBinding.handler)
        mBinding.rvData.adapter = mAdapter
        // With the item animator removed, notifyItemChanged redraws a row in place without a fade.
        mBinding.rvData.itemAnimator = null
        mBinding.rvData.addOnScrollListener((RecyclerViewScrollListener().apply {
            setScrollCallback(this@VIPSpecialOfferFragment)
        }))
        // A first estimate; the posted block below subtracts the header height once layout is
        // done.
        scrollThreshold = DensityUtils.getScreenHeight() / 0.9f
        // Posting defers the resize until the view is attached, when the status bar height can be
        // read.
        mBinding.fakeStatusView.post(object : Runnable {
            override fun run() {
                val params = mBinding.fakeStatusView.layoutParams
                params.height = DensityUtils.getStatusBarHeight(activity) +
                        DensityUtils.dp2px(42)
                mBinding.fakeStatusView.layoutParams = params
                // The view model is given the header height for its own use.
                mViewModels.onPositionChanged(params.height)
                scrollThreshold -= params.height

                // The threshold is clamped at zero, so the division in onScrolled never gets a
                // negative divisor.
                if (scrollThreshold < 0) {
                    scrollThreshold = 0f
                }
            }
        })
        // Must be set before the first scroll event, because onScrolled uses it.
        mArgbEvaluator = ArgbEvaluator()
        // If the colour was already fixed, for example when the view is rebuilt, the dark title is
        // applied again to the new binding.
        if (colorApplied) {
            setTitleTextColor(defaultColor)
        }
    }
}
