/*
 * Draws one day cell of a sign-in strip. bind forces the cell to the width given at creation,
 * writes the score and the formatted date, and then styles the cell from the item's signed, today,
 * first and last flags. bindTextColors picks the text colors. bindStyle sets the icon, the
 * backgrounds and the connecting dividers. Both take their theme colors from SkinManager
 * attributes resolved against the holder's context.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.reward.bean.RewardMarkItem
import com.fennovo.jizhang.module.skin.SkinManager

/**
 * itemWidth is a pixel width. It is applied to the root's layout params on every bind, and it
 * overrides whatever width the inflated layout declared.
 */
class MarkItemViewHolder(private val itemWidth: Int, itemView: View?) :
    BaseRecycleViewHolder<RewardMarkItem>(itemView) {

    /**
     * The views are looked up once, here. An id missing from the layout leaves its field null, and
     * the safe calls then skip every update to it.
     */
    private val scoreText: TextView? = itemView?.findViewById(R.id.score_text)
    private val dateText: TextView? = itemView?.findViewById(R.id.date_text)

    private val topDivider: View? = itemView?.findViewById(R.id.top_divider)
    private val bottomDivider: View? = itemView?.findViewById(R.id.bottom_divider)
    private val signIcon: ImageView? = itemView?.findViewById(R.id.left_icon)


    override fun bind(item: RewardMarkItem?) {
        val lp = itemView.layoutParams
        lp.width = itemWidth
        itemView.layoutParams = lp

        scoreText?.text = "+${item?.score}"
        dateText?.text = item?.formatDate()

        item?.let {
            bindTextColors(it)
            bindStyle(it)
        }
    }

    /**
     * 颜色
     */
    private val unsignedScoreColor = Color.parseColor("#989DA1")
    private val unsignedDateColor = Color.parseColor("#8E99A1")
    private val signedDateColor = Color.parseColor("#1C1D20")

    private fun bindTextColors(item: RewardMarkItem) {
        // A signed day and today both color the score with the theme's tag color. Other days use
        // the fixed grey tones above.
        if (item.isSignIn() || item.isToday()) {
            val themeColor = SkinManager.resolveContextAttr(context, R.attr.sk_sign_tag_color)
            scoreText?.setTextColor(themeColor)
            dateText?.setTextColor(signedDateColor)
        } else {
            scoreText?.setTextColor(unsignedScoreColor)
            dateText?.setTextColor(unsignedDateColor)
        }
    }

    private fun bindStyle(item: RewardMarkItem) {
        val signedColor = SkinManager.resolveContextAttr(context, R.attr.sk_sign_view_color)
        val signIconColor = SkinManager.resolveContextAttr(context, R.attr.sk_sign_tag_color)
        // A signed day hides the score with INVISIBLE, which keeps its space, and shows the sign
        // icon tinted with the tag color. The icon's background is tinted with the view color
        // using SRC_ATOP, so only the drawable's opaque pixels change.
        if (item.isSignIn()) {
            scoreText?.visibility = View.INVISIBLE
            signIcon?.visibility = View.VISIBLE
            signIcon?.setColorFilter(signIconColor)
            signIcon?.background?.setColorFilter(
                PorterDuffColorFilter(
                    signedColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            bottomDivider?.setBackgroundColor(signedColor)
        } else {
            scoreText?.setBackgroundResource(R.drawable.sk_layer_unsign_bg)
            scoreText?.visibility = View.VISIBLE
            signIcon?.visibility = View.GONE
            bottomDivider?.setBackgroundColor(Color.parseColor("#f6f7f8"))
        }
        // This check comes after the signed branch, so today's background replaces the unsigned
        // one. On a signed day the score is hidden anyway.
        if (item.isToday()) {
            scoreText?.setBackgroundResource(R.drawable.sk_layer_today_bg)
        }

        // The top divider takes the signed color when the previous day was signed, which links
        // that day to this cell. A null lastIsSigned counts as false.
        if (item.lastIsSigned == true) {
            topDivider?.setBackgroundColor(signedColor)
        } else {
            topDivider?.setBackgroundColor(Color.parseColor("#f6f7f8"))
        }

        // The first cell hides its top divider and the last cell hides its bottom one. INVISIBLE
        // keeps their space, and a null flag counts as false.
        if (true == item.isFirst) {
            topDivider?.visibility = View.INVISIBLE
        } else {
            topDivider?.visibility = View.VISIBLE
        }

        if (true == item.isLast) {
            bottomDivider?.visibility = View.INVISIBLE
        } else {
            bottomDivider?.visibility = View.VISIBLE
        }

    }

    companion object {

        fun create(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            itemWidth: Int
        ): MarkItemViewHolder {
            val view = layoutInflater.inflate(R.layout.sk_reward_item_sign, viewGroup, false)
            return MarkItemViewHolder(itemWidth, view)
        }
    }

}
