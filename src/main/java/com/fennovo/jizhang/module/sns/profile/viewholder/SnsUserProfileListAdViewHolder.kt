package com.fennovo.jizhang.module.sns.profile.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.ad.SharkAdError
import com.fennovo.ad.nativ.SharkNativeAdRef
import com.fennovo.ad.nativ.feed.SharkNativeFeedAdListener
import com.fennovo.ad.tt.nativ.feed.SharkTTNativeDataRef
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ad.RandomProfile
import com.fennovo.jizhang.databinding.SkSnsListItemAdBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.list.viewholder.ListItemMarker
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListBaseItemViewHolder
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem
import com.fennovo.jizhang.module.sns.widget.GridImageView
import com.fennovo.jizhang.widget.ExpandableTextView
import logging.core.Logger

class SnsUserProfileListAdViewHolder(private var mBinding: SkSnsListItemAdBinding, marker: ListItemMarker?) : SnsListBaseItemViewHolder<SnsUserProfileItem>(mBinding.root) {

    private val adContainer = mBinding.root.findViewById<ViewGroup>(R.id.ad_container)
    private val postLayout = mBinding.root.findViewById<ViewGroup>(R.id.postLayout)
    private val interactLayout = mBinding.root.findViewById<ViewGroup>(R.id.interactLayout)
    private val footerLayout = mBinding.root.findViewById<ViewGroup>(R.id.footerLayout)
    private val moreLayout = mBinding.root.findViewById<ViewGroup>(R.id.moreLayout)
    private val avatarView = mBinding.root.findViewById<SimpleDraweeView>(R.id.userAvatar)
    private val userName = mBinding.root.findViewById<TextView>(R.id.userName)
    private var dateText = mBinding.root.findViewById<TextView>(R.id.posTime)
    private val postContent = mBinding.root.findViewById<ExpandableTextView>(R.id.postContent)
    private val imageGrid = mBinding.root.findViewById<GridImageView>(R.id.imageGrid)
    private var vipIc = mBinding.root.findViewById<View>(R.id.pro_icon)
    private var skTTAdIcLayout = mBinding.root.findViewById<FrameLayout>(R.id.icon_layout)
    private var viewCountText = mBinding.root.findViewById<TextView>(R.id.viewCount)
    private var likeCountText = mBinding.root.findViewById<TextView>(R.id.likeCount)
    private var commentCountText = mBinding.root.findViewById<TextView>(R.id.commentCount)

    private val adListener = object : SharkNativeFeedAdListener {
        override fun onADError(error: SharkAdError?) {
            Logger.tag("adView").log("onADError ${error?.toString()}")
            setItemVisible(false)
        }

        override fun onADStatusChanged(ref: SharkNativeAdRef?) {

        }

        override fun onAdLoaded(ref: SharkNativeAdRef?) {
            bindAd(ref)
        }

        override fun onNoAD(error: SharkAdError?) {
            Logger.tag("adView").log("onNoAD ${error?.toString()}")
            setItemVisible(false)
        }

    }

    private fun bindAd(ad: SharkNativeAdRef?){
        if (ad == null){
            setItemVisible(false)
            return
        }

        mBinding.listItemAdContainer.visibility = View.VISIBLE

        mBinding.root.setOnClickListener {
            ad.onClicked(it)
        }

        if (ad is SharkTTNativeDataRef) {
            imageGrid.setOnImageLoadListener(object : GridImageView.OnImageLoadListener {
                override fun onImageLoaded() {
                    if (ad is SharkTTNativeDataRef) {
                        skTTAdIcLayout.visibility = View.VISIBLE
                        skTTAdIcLayout.layoutParams = skTTAdIcLayout.layoutParams.also {
                            it.width = imageGrid.getSingleImageWidth()
                            it.height = imageGrid.getSingleImageHeight()
                        }
                    } else {
                        skTTAdIcLayout.visibility = View.GONE
                    }
                }
            })
        } else {
            imageGrid.setOnImageLoadListener(null)
            skTTAdIcLayout.visibility = View.GONE
        }

        avatarView.setImageURI(ad.iconUrl)
        userName.text = ad.title
        postContent.text = ad.desc
        if (ad.resType == 4) {
            imageGrid.setImages(listOf(ad.imgUrl))
        } else if (ad.resType == 3) {
            imageGrid.setImages(ad.imgList)
        } else if (ad.resType == 1) {
            imageGrid.setImages(listOf(ad.imgUrl))
        }
        // Random counts in the range [900, 1500)
        val view = (900 + Math.random() * 600).toInt()
        val like = (900 + Math.random() * 600).toInt()
        val comment = (900 + Math.random() * 600).toInt()
        viewCountText?.text = view.toString()
        likeCountText?.text = like.toString()
        commentCountText?.text = comment.toString()

        // Show the ad under a randomly generated user profile
        val profile = RandomProfile.createRandomProfile()
        userName.text = profile.nickname
        avatarView.setImageURI(profile.avatarUrl)
        dateText?.text = profile.minutesAgo

        val clickView = mutableListOf<View>()
        clickView.add(mBinding.root)
        clickView.add(imageGrid)

        val creativeView = mutableListOf<View>()
        creativeView.add(adContainer)
        creativeView.add(imageGrid)
        creativeView.add(postLayout)
        creativeView.add(interactLayout)
        creativeView.add(footerLayout)
        creativeView.add(moreLayout)

        ad.registerViewForInteraction(
            mBinding.root as ViewGroup,
            clickView,
            creativeView,
            object : SharkNativeAdRef.SharkAdInteractionListener {
                override fun onAdClicked(view: View?, ref: SharkNativeAdRef) {
                }

                override fun onAdShow(view: View?, ref: SharkNativeAdRef) {
                }
            })
        ad.onExposured(mBinding.root)
    }

    override fun bind(data: SnsUserProfileItem?) {
        vipIc.visibility = View.GONE

        val ad = data?.data as SnsListItem.FeedAdConfig?
        if (ad?.adSource?.adRef != null) {
            bindAd(ad.adSource?.adRef)
        } else {
            ad?.adSource?.feedAd?.load(itemView.context, adListener)
        }
        imageGrid.setImageSize(ad?.imgWidth, ad?.imgHeight)
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, marker: ListItemMarker?): SnsUserProfileListAdViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsListItemAdBinding>(layoutInflater, R.layout.sk_sns_list_item_ad, parent, false)
            return SnsUserProfileListAdViewHolder(binding, marker)
        }
    }
}
