/*
 * Binds the card at the top of the mine list from a MineUserState payload. create inflates the
 * layout through data binding and stores the listener on the binding, so click wiring goes through
 * the layout and not through this holder. bind sets the card's side margins and hands the payload
 * to the binding. It then runs the miss tip, sign-in and VIP helpers in that order and paints a
 * wave background in the skin's surface colour. The miss tip and sign-in helpers set visibility
 * and text in both branches, so a recycled holder does not keep the previous state for those
 * views.
 */
package com.fennovo.jizhang.module.me.mine2.itemviews

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.databinding.SkMineListItemMeBinding
import com.fennovo.jizhang.module.me.mine2.MineFragment
import com.fennovo.jizhang.module.me.mine2.MineItem
import com.fennovo.jizhang.module.me.mine2.MineUserState
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.fennovo.jizhang.module.sns.profile.WaveBackgroundDrawable
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils

class MineItemViewMe(private var mBinding: SkMineListItemMeBinding) : BaseRecycleViewHolder<MineItem>(mBinding.root) {
    /**
     * Click callbacks that create stores on the binding; each receives the MineUserState the card
     * is showing.
     */
    interface MineItemListener {
        fun onAvatarClick(userState: MineUserState)
        fun onLoginClick(userState: MineUserState)
        fun onSignInClick(userState: MineUserState)
        fun onVipClick(userState: MineUserState)
        fun onBookClick(userState: MineUserState)
        fun onShareClick(userState: MineUserState)
        fun onFeedbackClick(userState: MineUserState)
    }
    companion object {
        /**
         * Passing false keeps the view detached, so parent only supplies layout params and the
         * RecyclerView attaches the view itself. listener may be null and is stored as given.
         */
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: MineItemListener?
        ): MineItemViewMe {
            val binding: SkMineListItemMeBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.sk_mine_list_item_me, parent, false)
            binding.itemListener = listener
            return MineItemViewMe(binding)
        }
    }
    /**
     * The tip shows only when the user has missed 15 or more days, IsYtdSignIn is false, and the
     * stored tip date is not today. A null userInfo yields 0 days and false, so the tip stays
     * hidden. Example: 20 missed days, not signed, tip date yesterday makes it visible with text
     * built from getAllMissedDays.
     */
    private fun bindMissTip(userState: MineUserState) {
        val userInfo = userState.userInfo
        val missedDays = userInfo?.getMissedDays() ?: 0
        val hasSignedToday = userInfo?.IsYtdSignIn() ?: false
        val allMissedDays = userInfo?.getAllMissedDays() ?: "0天"
        if (missedDays >= 15
            && !hasSignedToday
            && SharkPreferences.getInstance().isMineTipDateNotToday
        ) {
            mBinding.missTipLl.visibility = View.VISIBLE
            mBinding.missTipTv.text = "可补卡至${allMissedDays}"
        } else {
            mBinding.missTipLl.visibility = View.GONE
        }
        // The tip's position comes from absolute margins taken from the anchor's on-screen
        // position, and it is set whether or not the tip is visible. An anchor at (300, 900) px
        // gives a left margin of 300 minus 10dp and a top margin of 900 minus 48dp, which puts the
        // tip above and slightly left of the anchor.
        val location = IntArray(2)
        mBinding.missTipAnchor.getLocationOnScreen(location)

        val params =
            mBinding.missTipLl.layoutParams as FrameLayout.LayoutParams
        // 设置绝对位置（X，Y）
        params.leftMargin = location[0] - DensityUtils.dp(10) // X坐标
        params.topMargin = location[1] - DensityUtils.dp(48) // Y坐标
        mBinding.missTipLl.layoutParams = params

        // A fresh theme with the effective skin's style forced over it, so the drawable and colour
        // below resolve the skin's attributes and not the context's theme.
        val skinTheme = resources.newTheme().apply {
            applyStyle(
                ThemeResourceMapper.instance.getThemeStyle(SkinManager.getEffectiveSkinId()),
                /*force=*/ true
            )
        }
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.sk_mine_miss_tip_day_bg,
            skinTheme,
        )
        mBinding.missTipBtnTv.background = drawable
        // Below API 23 the primary colour attribute is read straight from the skin theme; from API
        // 23 the white colour state list is loaded against that theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mBinding.missTipBtnTv.setTextColor(SkinManager.resolveThemeAttr(skinTheme, R.attr.sk_colorPrimary))
        } else {
            mBinding.missTipBtnTv.setTextColor(
                ResourcesCompat.getColorStateList(
                    resources,
                    R.color.sk_white,
                    skinTheme
                )
            )
        }
    }
    /**
     * The flag named isVip chooses the signed look: icon hidden, selected state, and 8dp left and
     * right margins. Otherwise the icon shows, the state is unselected, and the margins are 4dp
     * left and 8dp right. Top and bottom are 4dp in both branches. The existing params object is
     * changed in place and not reassigned.
     */
    private fun bindSignInState(isVip: Boolean) {
        if (isVip) {
            mBinding.signInIcon.visibility = View.GONE
            mBinding.signInState.text = "已打卡"
            mBinding.signInState.isSelected = true
            val params = mBinding.signInState.layoutParams as MarginLayoutParams
            val topMargin = DensityUtils.dpToPx(mBinding.root.context, 4f)
            val leftMargin = DensityUtils.dpToPx(mBinding.root.context, 8f)
            params.setMargins(
                /*left=*/leftMargin,
                /*top=*/topMargin,
                /*right=*/leftMargin,
                /*bottom=*/topMargin
            )

        } else {
            val params = mBinding.signInState.layoutParams as MarginLayoutParams
            val topMargin = DensityUtils.dpToPx(mBinding.root.context, 4f)
            val leftMargin = DensityUtils.dpToPx(mBinding.root.context, 4f)
            params.setMargins(
                /*left=*/leftMargin,
                /*top=*/topMargin,
                /*right=*/DensityUtils.dpToPx(mBinding.root.context, 8f),
                /*bottom=*/topMargin
            )
            mBinding.signInIcon.visibility = View.VISIBLE
            mBinding.signInState.text = "打卡"
            mBinding.signInState.isSelected = false
        }
    }
    private fun bindVipInfo(userInfo: JiZhangUserInfo?) {
        // Reset to visible first because only the paid branch hides it; without this a recycled
        // row would keep it hidden.
        mBinding.myVipTip.visibility = View.VISIBLE
        if (userInfo != null) {
            // Paid VIP takes priority over ad-free VIP, and ad-free takes priority over other
            // members. Paid shows renew text with paid days and hides the tip. Ad-free shows renew
            // text with ad-free days. Any other member gets the upgrade text and empty days.
            if (UserManager.isVipMember()) {
                if (UserManager.isPaidVip()) {
                    mBinding.myVip.text = getString(R.string.sk_mine_vip_renew)
                    mBinding.vipDays.text =
                        getFormattedString(R.string.sk_mine_vip_days_left, UserManager.getPaidVipDays())
                    mBinding.myVipTip.visibility = View.GONE
                } else if (UserManager.isAdFreeVip()) {
                    mBinding.myVip.text = getString(R.string.sk_mine_vip_renew)
                    mBinding.vipDays.text = getFormattedString(
                        R.string.sk_mine_vip_days_left,
                        UserManager.getAdFreeDays()
                    )
                    mBinding.myVipTip.text = "免广告会员"
                } else {
                    mBinding.myVipTip.text = "畅享更多高级功能"
                    mBinding.myVip.text = getString(R.string.sk_mine_vip_upgrade)
                    mBinding.vipDays.text = ""
                }
                // The trial banner shows only for trial members who are not paid, and the exposure
                // event is logged each time this runs, that is, on every bind.
                if (UserManager.isTrialVip() && !UserManager.isPaidVip()) {
                    EventTracker.logEventValue("EvipEntry_MyPage", "曝光")
                    mBinding.flVipFree.visibility = View.VISIBLE
                    mBinding.tvVipFree.text =
                        "体验版会员剩余" + UserManager.getTrialDaysLeft() + "天"
                    mBinding.tvVipFreeCommit.setTextColor(
                        SkinManager.resolveContextAttr(context, R.attr.sk_colorPrimary)
                    )
                    mBinding.tvVipFreeCommit.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.sk_mine_miss_vip_tip_bg
                    )
                } else {
                    mBinding.flVipFree.visibility = View.GONE
                }
            } else {
                mBinding.myVipTip.text = "畅享更多高级功能"
                mBinding.myVip.text = getString(R.string.sk_mine_vip_upgrade)
                mBinding.vipDays.text = ""
            }
        } else {
            mBinding.myVipTip.text = "畅享更多高级功能"
            mBinding.myVip.text = getString(R.string.sk_mine_vip_upgrade)
            mBinding.vipDays.text = ""
        }
    }
    /**
     * A payload that is not a MineUserState returns early and leaves the view untouched. The card
     * margin is the fragment's side margin minus 15dp; for example, a 20dp side margin gives 5dp.
     */
    override fun bind(item: MineItem?) {
        val payload = item?.payload as? MineUserState ?: return
        // set side margins of the card
        val topBarMargin =MineFragment.sideMargin() - DensityUtils.dp(15)
        val params = mBinding.mineMeLl.layoutParams  as MarginLayoutParams
        params.setMargins(topBarMargin, 0, topBarMargin, 0)

        mBinding.item = payload
        bindMissTip(payload)
        bindSignInState(payload.vip)
        bindVipInfo(payload.userInfo)
        // A new wave drawable is created on each bind and filled with the surface colour from the
        // context's theme.
        mBinding.vBg.background =
            WaveBackgroundDrawable().apply {
                setFillColor(
                    SkinManager.resolveContextAttr(context, R.attr.sk_colorSurface)
                )
            }
    }
}
