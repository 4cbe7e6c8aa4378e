/*
 * Shows an express ad inside a profile list row. bind checks whether the item carries an ad view.
 * If it does, renderExpressAd moves that view into leftFrame, renders it, and fills the row with a
 * randomly generated user name, avatar, time text and three counts. Views are found once by id at
 * construction. The ones that may be missing from the layout, or that sit under the nullable
 * rightView, are nullable and updated with safe calls.
 */
package com.fennovo.jizhang.module.sns.profile.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.ad.nativ.express.SharkNativeExpressADView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ad.RandomProfile
import com.fennovo.jizhang.databinding.SkSnsListItemAdExpressBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.list.viewholder.ListItemMarker
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListBaseItemViewHolder
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem
import java.util.Random

class SnsUserProfileListAdExpressViewHolder(private val mBinding: SkSnsListItemAdExpressBinding, marker: ListItemMarker?) :
    SnsListBaseItemViewHolder<SnsUserProfileItem>(mBinding.root) {

    private val userLayout: View = mBinding.root.findViewById(R.id.includeUser)
    private val avatarView: SimpleDraweeView = mBinding.root.findViewById(R.id.userAvatar)
    private val userNameView: TextView = mBinding.root.findViewById(R.id.userName)
    private val adLabelLayout: View? = mBinding.root.findViewById(R.id.llImageTag)
    private val descriptionView: TextView? = mBinding.root.findViewById(R.id.tvFirstLine)
    private val moreLayout: View? = mBinding.root.findViewById(R.id.imgMore)

    private val likeCountView: TextView? = mBinding.rightView?.findViewById(R.id.tvLike)
    private val commentCountView: TextView? = mBinding.rightView?.findViewById(R.id.tvComment)
    private val shareCountView: TextView? = mBinding.rightView?.findViewById(R.id.tvShare)

    init {
        Random()
    }

    private fun renderExpressAd(sharkExpressView: SharkNativeExpressADView<*>?) {
        val adView = sharkExpressView?.expressView
        if (sharkExpressView == null || adView == null) {
            return
        }
        // A view can have only one parent, and adding one that is still attached elsewhere throws,
        // so it is detached from any current parent before being added here.
        if (adView.parent != null) {
            val parent = adView.parent as ViewGroup
            parent.removeView(adView)
        }

        mBinding.leftFrame.removeAllViews()
        mBinding.leftFrame.addView(adView)

        sharkExpressView.render()

        // Only ad type "2" shows the bottom bar and the user row; any other value hides both.
        if (sharkExpressView.adType == "2") {
            mBinding.bottomLayout.visibility = View.VISIBLE
            userLayout.visibility = View.VISIBLE
        } else {
            mBinding.bottomLayout.visibility = View.GONE
            userLayout.visibility = View.GONE
        }

        val data: RandomProfile.Profile = RandomProfile.createRandomProfile()
        userNameView.text = data.nickname
        avatarView.setImageURI(data.avatarUrl)
        descriptionView?.text = data.minutesAgo

        mBinding.rightView?.visibility = View.VISIBLE

        // Math.random() is in [0, 1), so each count falls between 900 and 1499 after truncation;
        // for example 0.5 gives 1200.
        val likeCount = (Math.random() * 600 + 900).toInt()
        val commentCount = (Math.random() * 600 + 900).toInt()
        val shareCount = (Math.random() * 600 + 900).toInt()

        likeCountView?.text = likeCount.toString()
        commentCountView?.text = commentCount.toString()
        shareCountView?.text = shareCount.toString()
    }

    override fun bind(item: SnsUserProfileItem?) {
        val expressAdItemHolder = item?.data as SnsListItem.ExpressAdItemHolder?
        adLabelLayout?.visibility = View.GONE
        // Together with the label above, the more button is hidden on every bind, whether or not
        // an ad is present.
        moreLayout?.visibility = View.GONE
        val expressAdView = expressAdItemHolder?.expressAdView
        // Without an ad view the right side is hidden and the frame emptied, so a recycled holder
        // does not keep showing the previous row's ad.
        if (expressAdView == null) {
            mBinding.rightView?.visibility = View.GONE
            mBinding.leftFrame.removeAllViews()
        } else {
            renderExpressAd(expressAdView)
            expressAdView.update(context)
        }
    }

    class Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup, marker: ListItemMarker?): SnsUserProfileListAdExpressViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsListItemAdExpressBinding>(layoutInflater, R.layout.sk_sns_list_item_ad_express, parent, false)
            return SnsUserProfileListAdExpressViewHolder(binding, marker)
        }
    }

    companion object {
        val factory = Factory()
    }
}
