/*
 * Binds a list row that hosts a prebuilt express ad view. bind pulls an ExpressAdItemHolder out of
 * the SnsListItem and hides the row's ad parts when there is no ad view. Otherwise showExpressView
 * moves the ad's next view into leftFrame, the ad is exposed and rendered, and the header and side
 * counters are filled with a random profile and random numbers. Child views are looked up once at
 * construction and reused on every bind.
 */
package com.fennovo.jizhang.module.sns.list.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ad.RandomProfile
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.databinding.SkSnsListItemAdExpressBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem
import java.util.Random

class SnsListAdExpressViewHolder(
    private val mBinding: SkSnsListItemAdExpressBinding,
    listener: ListItemMarker?
) :
    SnsListBaseItemViewHolder<SnsListItem>(mBinding.root) {

    private val userLayout = mBinding.root.findViewById<View>(R.id.userLayout)
    private val avatarView = mBinding.root.findViewById<SimpleDraweeView>(R.id.userAvatar)
    private val nameView = mBinding.root.findViewById<TextView>(R.id.userName)
    private val dateView = mBinding.root.findViewById<TextView>(R.id.date)
    private val vipIconView = mBinding.root.findViewById<View>(R.id.vipIcon)
    private val pannelView = mBinding.root.findViewById<View>(R.id.pannel)
    /**
     * rightView is nullable in the binding, so these three lookups and every later write to them
     * go through safe calls; without rightView the counters stay null and are skipped.
     */
    private val likeCountView = mBinding.rightView?.findViewById<TextView>(R.id.tv_like_count)
    private val commentCountView = mBinding.rightView?.findViewById<TextView>(R.id.tv_share_count)
    private val shareCountView = mBinding.rightView?.findViewById<TextView>(R.id.tv_share)

    init {
        // the instance is never used
        Random()
    }

    override fun bind(item: SnsListItem?

    ) {
        // The cast targets a nullable type, so a null item or null data gives a null holder
        // instead of throwing; non-null data of another type still throws ClassCastException.
        val holder = item?.data as SnsListItem.ExpressAdItemHolder?
        vipIconView?.visibility = View.GONE
        pannelView?.visibility = View.GONE;
        val expressView = holder?.expressAdView
        // A recycled holder may still show an earlier item's ad, so with no ad view the side bar,
        // header and container are hidden and leftFrame is emptied.
        if (expressView == null) {
            mBinding.rightView?.visibility = View.GONE
            userLayout?.visibility = View.GONE
            mBinding.leftFrame.removeAllViews();
            mBinding.listItemAdContainer.visibility = View.GONE
            return
        }
        Analytics.onEventLabel(context, "SQlistadShow", "广点通")

        // The ad's next view is attached to leftFrame before tryExposure and render are called on
        // the ad.
        showExpressView(expressView.nextExpressView)
        expressView.tryExposure()
        expressView.render()

        // Only the ad type string "2" shows the bottom bar and user header; any other value, null
        // included, hides both.
        if ("2" == expressView.getAdType()) {
            mBinding.bottomLayout.visibility = View.VISIBLE
            userLayout.visibility = View.VISIBLE
        } else {
            mBinding.bottomLayout.visibility = View.GONE
            userLayout.visibility = View.GONE
        }

        // A profile from RandomProfile fills name, avatar and date on each bind, not once per
        // item.
        val profile = RandomProfile.createRandomProfile()
        nameView.text = profile.nickname
        avatarView.setImageURI(profile.avatarUrl)
        dateView?.text = profile.minutesAgo

        mBinding.listItemAdContainer.visibility = View.VISIBLE


    }

    private fun showExpressView(expressView: View?) {
        // On null this returns early, so leftFrame keeps whatever child it already has.
        expressView?:return
        mBinding.leftFrame.removeAllViews();
        expressView?.let {
            // A View can have only one parent and addView throws IllegalStateException otherwise,
            // so the ad view is first detached from its previous parent, which is assumed to be a
            // ViewGroup.
            if (expressView.parent != null) {
                (expressView.parent as ViewGroup).removeView(expressView)
            }
            mBinding.leftFrame.addView(expressView)
            mBinding.rightView?.visibility = View.VISIBLE
            // Math.random() is in [0, 1), so each count lands in 900..1499; for example 0.25 gives
            // 600 * 0.25 + 900 = 1050.
            val likeCount = (600 * Math.random() + 900).toInt()
            val commentCount = (600 * Math.random() + 900).toInt()
            val shareCount = (600 * Math.random() + 900).toInt()
            likeCountView?.text = likeCount.toString()
            commentCountView?.text = commentCount.toString()
            shareCountView?.text = shareCount.toString()
        }

    }

    companion object ExpressFactory {

        /**
         * Inflates with attachToRoot false, leaving attachment to the list, and wraps the binding
         * in a new holder.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, marker: ListItemMarker?): SnsListAdExpressViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsListItemAdExpressBinding>(
                layoutInflater, R.layout.sk_sns_list_item_ad_express, parent, false
            )
            return SnsListAdExpressViewHolder(binding, marker)
        }
    }

}
