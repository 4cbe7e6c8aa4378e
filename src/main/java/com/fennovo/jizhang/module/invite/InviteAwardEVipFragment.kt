/*
 * Shows the invite-award screen: a RecyclerView of invite entries backed by
 * InviteAwardEVipViewModel, under a toolbar whose backing strip fades in as the list scrolls.
 * onViewCreated wires the toolbar, list and click handlers, and onActivityCreated observes loading
 * and starts the data load. Scroll deltas arrive through the ScrollCallback, build up in scrollY
 * and set the strip's alpha. They also blend the description text, rule text and back arrow from
 * white to darkColor. The share and rule dialogs are looked up by tag in childFragmentManager so
 * that repeated taps do not stack copies.
 */
package com.fennovo.jizhang.module.invite

import android.animation.ArgbEvaluator
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkInviteAwardEvipFragmentBinding
import com.fennovo.jizhang.module.sns.common.setFollowingIcon
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener

class InviteAwardEVipFragment : BaseAppJizhangFragment(), RecyclerViewScrollListener.ScrollCallback {

    private val mViewModel by viewModels<InviteAwardEVipViewModel>()

    private lateinit var mBinding: SkInviteAwardEvipFragmentBinding
    /**
     * Scroll distance over which the header goes from transparent to opaque. It is screen width /
     * 0.9 minus the header height, floored at 0. For example, 1080 px gives 1200, and minus a 150
     * px header gives 1050.
     */
    private var fadeDistance = 0f
    private var darkColor = Color.parseColor("#1C1D20")
    /**
     * Running sum of every dy from onScrolled, not read back from the list, so it stays correct
     * only if each scroll delta is delivered.
     */
    private var scrollY = 0
    private lateinit var mArgbEvaluator: ArgbEvaluator
    /**
     * When true, scrolling leaves text colours alone and setup applies darkColor once.
     */
    private var colorLocked = false
    fun onLazyLoad() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkInviteAwardEvipFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = ""
        updateListMargins()

        activity?.apply {
            val activity = this as AppCompatActivity
            activity.setSupportActionBar(mBinding.toolbar)
            setHasOptionsMenu(true)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.sk_btn_back)
        }

        mBinding.fakeStatusView.alpha = 0f
        // Only the width-based part can be set here, because the header height is known only
        // inside the post block below.
        fadeDistance = DensityUtils.getScreenWidth() / 0.9f
        // Deferred with post so the status bar height and the layout params are read after the
        // view is attached.
        mBinding.fakeStatusView.post {
            mBinding.fakeStatusView.layoutParams.apply {
                height = DensityUtils.getStatusBarHeight(activity) + DensityUtils.dp2px(42)
                mBinding.fakeStatusView.layoutParams = this
                mViewModel.onIndexChanged(height)
                fadeDistance -= height
                // A zero distance makes onScrolled skip the ratio branch for any positive scrollY,
                // so the division there never sees zero.
                if (fadeDistance < 0) {
                    fadeDistance = 0f
                }
            }
        }

        mBinding.ruleText.setOnClickListener {
            showRuleDialog()
            InviteManager.logMainPage("点击_活动规则")
        }
        mArgbEvaluator = ArgbEvaluator()
        if (colorLocked) {
            applyTextColor(darkColor)
        }

        mBinding.rvData.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = InviteAwardEVipAdapter(requireContext(), object : InviteListener {

                override fun onInviteStart() {
                    AlertDialog.Builder(requireContext())
                        .setMessage("提醒好友用微信登录飞燕理财APP并在30天内绑定手机号，双方就能获得奖励了。")
                        .setPositiveButton("我知道了") { _, _ -> }.show()
                }

                override fun onInviteCancel() {
                    shareToWechat()
                    InviteManager.logMainPage("点击_邀请按钮")
                }

                override fun onInviteFinish() {
                    mViewModel.loadInviteList()
                }

            })
            itemAnimator = null
            // Registers this fragment as the scroll callback, which drives onScrolled.
            addOnScrollListener(RecyclerViewScrollListener().apply { setScrollCallback(this@InviteAwardEVipFragment) })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only a false value acts, hiding the loading view; a later true does not show it again.
        mViewModel.loading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean) {
                if (!loading) {
                    mBinding.loading.visibility = View.GONE
                }
            }
        })
        setFollowingIcon(mBinding.loading)
        // Starts the data load after the loading observer is in place.
        mViewModel.reload()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateListMargins()
    }

    /**
     * Runs at creation and on every configuration change. Foldable displays get side margins from
     * sk_fold_margin, other displays get none, and all get a 20 dp bottom margin.
     */
    private fun updateListMargins() {
        (mBinding.rvData.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val margin = DensityUtils.dp2px(20)
            if (AppUtils.isFoldableDisplay(requireActivity())) {
                val feed = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
                setMargins(feed, 0, feed, margin)
            } else {
                setMargins(0, 0, 0, margin)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow triggers a back press but still falls through to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun shareToWechat() {
        // The share sheet targets WeChat, so the WeChat package must be installed first; if it is
        // not, a toast is shown and nothing opens.
        if (!com.fennovo.common.utils.AppUtils.isAppInstalled(requireContext(), "com.tencent.mm")) {
            showToast("请先下载微信")
            return
        }
        //当分享对话框已经存在弹窗中，检查是否是显示的。
        val shareDialog = childFragmentManager.findFragmentByTag("invite_share")
        // An existing dialog under this tag that is not showing does not block a new one from
        // being shown under the same tag.
        if (shareDialog is InviteShareWxBtmDialog) {
            if (shareDialog.dialog?.isShowing == true) {
                return
            }
        }
        val dialog = InviteShareWxBtmDialog()
        dialog.show(childFragmentManager, "invite_share")
    }

    private fun showRuleDialog() {
        //当规则对话框已经存在弹窗中，检查是否是显示的。
        val shareDialog = childFragmentManager.findFragmentByTag("invite_rule")
        if (shareDialog is InviteRuleDialog) {
            if (shareDialog.dialog?.isShowing == true) {
                return
            }
        }
        val dialog = InviteRuleDialog.newInstance()
        dialog.show(childFragmentManager, "invite_rule")
    }

    companion object {

        fun newInstance(): InviteAwardEVipFragment {
            return InviteAwardEVipFragment()
        }
    }

    /**
     * There are three bands: at or above the top the header is transparent with white text, inside
     * fadeDistance it is blended, and past it the header is opaque and dark. With fadeDistance
     * 1050 and scrollY 525, the ratio is 0.5, so alpha is 0.5 and the colour sits halfway.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        scrollY += dy
        if (scrollY <= 0) {
            mBinding.fakeStatusView.alpha = 0f
            if (!colorLocked) applyTextColor(Color.WHITE)
        } else if (!(1 <= scrollY && fadeDistance.toInt() > scrollY)) {
            // This line is reached when scrollY equals the truncated fadeDistance but is still
            // under its fractional value, such as 1050 against 1050.6. That case returns and
            // leaves the header unchanged.
            if (scrollY < fadeDistance) return
            mBinding.fakeStatusView.alpha = 1f
            if (!colorLocked) {
                applyTextColor(darkColor)
            }
        } else {
            val radio = scrollY * 1.0f / fadeDistance
            mBinding.fakeStatusView.alpha = radio
            //修改为黑色字体
            if (!colorLocked) {
                // evaluate returns a boxed packed ARGB value, so it is cast to Int.
                val currentColor = mArgbEvaluator.evaluate(radio, Color.WHITE, darkColor) as Int
                applyTextColor(currentColor)
            }
        }
    }

    /**
     * One colour is applied to both texts and the back arrow, so they always change together.
     */
    private fun applyTextColor(textColor: Int) {
        mBinding.descriptionText.setTextColor(textColor)
        mBinding.ruleText.setTextColor(textColor)
        tintHomeIcon(textColor)
    }

    private fun tintHomeIcon(@ColorInt textColor: Int) {
        val upArrow = ContextCompat.getDrawable(requireContext(), R.drawable.sk_btn_back)
        // SRC_ATOP recolours the arrow's opaque pixels with textColor while keeping its shape.
        upArrow?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        // Relies on the host being an AppCompatActivity, the same cast used when the toolbar was
        // installed.
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.setHomeAsUpIndicator(upArrow)
    }
}
