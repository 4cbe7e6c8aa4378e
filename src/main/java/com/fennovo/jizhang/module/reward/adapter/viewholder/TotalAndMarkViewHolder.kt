/*
 * Renders the reward header row: a points total, a horizontal strip of daily sign-in marks and a
 * sign-in button, all styled from the current skin. The init block sets up the mark list with its
 * own RewardMarkAdapter once and registers click handling. On each bind, the row is restyled, its
 * margins are reset, the item is handed to data binding and the marks to the adapter. The button
 * is then enabled or disabled depending on whether today's mark is already signed. Taps on the
 * root layout go to the listener's onDismiss and taps on the button go to its onRefresh.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardItemTotalAndMarkBinding
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.reward.RewardCallback
import com.fennovo.jizhang.module.reward.adapter.RewardMarkAdapter
import com.fennovo.jizhang.module.reward.bean.RewardItem
import com.fennovo.jizhang.module.reward.bean.RewardTotalAndMarkItem
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sns.profile.WaveBackgroundDrawable
import com.fennovo.jizhang.utils.DensityUtils

/**
 * The listener may be null, in which case taps do nothing.
 */
class TotalAndMarkViewHolder(
    private var binding: SkRewardItemTotalAndMarkBinding,
    private var listener: RewardCallback?
) : BaseRecycleViewHolder<RewardItem>(binding.root), View.OnClickListener {
    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
            listener: RewardCallback?
        ): TotalAndMarkViewHolder {
            val binding: SkRewardItemTotalAndMarkBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.sk_reward_item_total_and_mark, group, false)
            return TotalAndMarkViewHolder(binding, listener)
        }
    }

    /**
     * Created once in init and reused across binds, so bind only swaps its list.
     */
    private var markAdapter: RewardMarkAdapter? = null

    init {
        binding.rvDateReward.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        markAdapter = RewardMarkAdapter(context)
        binding.rvDateReward.adapter = markAdapter
        binding.rootLayout.setOnClickListener(this)
        binding.unitText.setOnClickListener(this)
        binding.tvMark.setOnClickListener(this)
    }

    /**
     * Runs on every bind, so a skin change shows up the next time the row is bound. The theme is
     * built for the effective skin id so the ripple and the colour state list resolve against that
     * skin. Text and icon use the reverse colour so they stand out on the wave, which is filled
     * with the primary colour.
     */
    private fun applySkin() {
        val primaryColor = SkinManager.resolveContextAttr(context, R.attr.skTextPrimaryColor)
        val backgroundColor = SkinManager.resolveContextAttr(context, R.attr.skTextPrimaryReverseColor)
        val theme = SkinManager.createSkinTheme(resources, SkinManager.getEffectiveSkinId())

        binding.unitText.setTextColor(backgroundColor)
        binding.totalText.setTextColor(backgroundColor)
        binding.tvMark.background = ResourcesCompat.getDrawable(resources, R.drawable.sk_bg_ripple_rounded, theme)
        binding.tvMark.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.sk_reward_text_color, theme))
        binding.vBackground.background = WaveBackgroundDrawable().apply {
            setFillColor(primaryColor)
        }
        binding.iconView.setColorFilter(backgroundColor)
    }

    override fun bind(item: RewardItem?) {
        applySkin()
        // Assumes the parent layout's params support margins. The sides come from
        // RewardActivity.margin and the top is a fixed 134dp, reapplied on every bind.
        val marginParams = binding.rewardTotalMarkLl.layoutParams as ViewGroup.MarginLayoutParams
        val side = RewardActivity.margin
        val top = DensityUtils.dp2px( 134)
        marginParams.setMargins(side, top, side, 0)

        // Unchecked cast: binding any other RewardItem subtype throws.
        val totalAndMarkItem: RewardTotalAndMarkItem = item as RewardTotalAndMarkItem
        binding.totalAndMarkItem = totalAndMarkItem

        // The adapter receives the list even when it is null. The block below is skipped in that
        // case, so the button keeps its previous state.
        markAdapter?.setItems(totalAndMarkItem.markItemList)
        totalAndMarkItem.markItemList?.also { markList ->
            // Already signed in today: disable the button and show tomorrow's reward
            val todayPosition = markList.indexOfFirst { it.isToday() && it.isSignIn() }
            // Example: marks [day1 signed, day2 today signed, day3] give todayPosition 1, so the
            // button is disabled and shows day3's score. If today is the last mark, the button is
            // disabled but its text is left as it was.
            if (todayPosition >= 0) {
                binding.tvMark.isEnabled = false
                if (todayPosition + 1 < totalAndMarkItem.markItemList!!.size) {
                    binding.tvMark.text = "明日签到领${totalAndMarkItem.markItemList!![todayPosition+1].score}积分"
                }
            } else {
                binding.tvMark.isEnabled = true
            }
        }
    }

    /**
     * Routing is by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_img, R.id.rootLayout -> {
                listener?.onDismiss()
            }
            R.id.tvMark -> {
                listener?.onRefresh()
            }
        }
    }
}
