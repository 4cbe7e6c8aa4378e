/*
 * Binds a feed ad row. bind reads a FeedAdConfig from the SnsListItem, sizes the image grid, and
 * then either binds the cached adRef at once or collapses the row and asks feedAd to load an ad.
 * The listener from createAdListener carries the requested position back to bindAd. bindAd drops
 * results for a position the holder no longer has, then shows the row, fills text and images by
 * resType, and writes random counters and a random profile. It finally registers the root and its
 * parts with the ad for clicks and exposure.
 */
package com.fennovo.jizhang.module.sns.list.viewholder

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
import com.fennovo.jizhang.module.sns.widget.GridImageView
import com.fennovo.jizhang.widget.ExpandableTextView
import java.util.ArrayList

class SnsListAdViewHolder(
    private val mBinding: SkSnsListItemAdBinding,
    listener: ListItemMarker?
) : SnsListBaseItemViewHolder<SnsListItem>(mBinding.root) {

    private val userLayout = mBinding.root.findViewById<ViewGroup>(R.id.userLayout)
    private val postLayout = mBinding.root.findViewById<ViewGroup>(R.id.postLayout)
    private val contentLayout = mBinding.root.findViewById<ViewGroup>(R.id.contentLayout)
    private val imageLayout = mBinding.root.findViewById<ViewGroup>(R.id.imageLayout)
    private val footerLayout = mBinding.root.findViewById<ViewGroup>(R.id.footerLayout)

    private val avatarView = mBinding.root.findViewById<SimpleDraweeView>(R.id.userAvatar)
    private val nameView = mBinding.root.findViewById<TextView>(R.id.userName)
    private val dateView = mBinding.root.findViewById<TextView>(R.id.date)
    private val contentView = mBinding.root.findViewById<ExpandableTextView>(R.id.content)
    private val imageGrid = mBinding.root.findViewById<GridImageView>(R.id.images)
    /**
     * This field is looked up by the id pannel, and bind hides it on every call.
     */
    private val vipIconView = mBinding.root.findViewById<View>(R.id.pannel)
    private val adIconLayout = mBinding.root.findViewById<FrameLayout>(R.id.adIconLayout)
    private val likeCountView = mBinding.root.findViewById<TextView>(R.id.tv_like_count)
    private val commentCountView = mBinding.root.findViewById<TextView>(R.id.tv_share_count)
    private val shareCountView = mBinding.root.findViewById<TextView>(R.id.tv_share)

    override fun bind(item: SnsListItem?) {
        vipIconView.visibility = View.GONE
        // With a null item or data the holder is null, the grid gets null sizes, adRef is null and
        // no load starts; data of another type throws ClassCastException.
        val holder = item?.data as SnsListItem.FeedAdConfig?
        imageGrid.setImageSize(holder?.imgWidth, holder?.imgHeight)
        val adRef = holder?.adSource?.adRef
        // With no cached ad the row is collapsed first, then a load starts; the listener captures
        // layoutPosition at request time so the late result can be checked against where the
        // holder sits then.
        if (adRef == null) {
            setItemVisible(false)
            //没有缓存的广告数据，重新下发
            holder?.adSource?.feedAd?.load(itemView.context, createAdListener(layoutPosition))
        } else {
            bindAd(adRef, layoutPosition)
        }
    }

    /**
     * Each call builds a new listener bound to position. onAdLoaded forwards to bindAd, both
     * failure callbacks log under tag adView and collapse the row, and status changes are ignored.
     */
    private fun createAdListener(position: Int): SharkNativeFeedAdListener {
        return object :
            SharkNativeFeedAdListener {
            override fun onAdLoaded(ad: SharkNativeAdRef?) {
                bindAd(ad, position)
            }

            override fun onADStatusChanged(ad: SharkNativeAdRef?) {
            }

            override fun onNoAD(adError: SharkAdError?) {
                timber.log.Timber.tag("adView")
                    .d("onNoAD " + adError?.toString())
                setItemVisible(false)
            }

            override fun onADError(adError: SharkAdError?) {
                timber.log.Timber.tag("adView")
                    .d("onADError " + adError?.toString())
                setItemVisible(false)
            }
        }
    }

    private fun bindAd(adData: SharkNativeAdRef?, position: Int) {
        // A null ad collapses the row, the same outcome as the failure callbacks.
        if (adData == null) {
            setItemVisible(false)
            return
        }
        // Loads finish asynchronously while holders are recycled: a load requested at position 5
        // whose holder now shows position 12 is dropped, so it cannot fill another item's row. On
        // the cached path position equals layoutPosition, so this always passes.
        if (layoutPosition != position) {
            return
        }
        setItemVisible(true)

        mBinding.listItemAdContainer.visibility = View.VISIBLE
        timber.log.Timber.tag("adView").d("onAdLoaded layoutPosition=" + layoutPosition + " position=" + position)
        timber.log.Timber.tag("adView").d("onAdLoaded " + adData.toString())

        // A tap anywhere on the root hands the tapped view to the ad's onClicked.
        mBinding.root.setOnClickListener {
            adData.onClicked(it)
        }
        // Only SharkTTNativeDataRef ads get the icon overlay, sized once the grid reports its
        // image loaded. The else branch clears the grid listener and hides the icon so a recycled
        // holder does not keep the previous ad's callback.
        if (adData is SharkTTNativeDataRef) {
            imageGrid.setOnImageLoadListener(object: GridImageView.OnImageLoadListener {
                override fun onImageLoaded() {
                    if (adData is SharkTTNativeDataRef) {//这是个CSJ类型的广告
                        adIconLayout.visibility = View.VISIBLE
                        // The overlay is resized to match a single grid image's width and height.
                        val layoutParams = adIconLayout.layoutParams
                        layoutParams.width = imageGrid.getSingleImageWidth()
                        layoutParams.height = imageGrid.getSingleImageHeight()
                        adIconLayout.layoutParams = layoutParams
                    } else {
                        adIconLayout.visibility = View.GONE
                    }
                }
            })
        } else {
            imageGrid.setOnImageLoadListener(null)
            adIconLayout.visibility = View.GONE
        }
        contentView.text = adData.desc
        // resType selects the images: 4 and 1 show imgUrl as a one-item list, 3 shows imgList, and
        // any other value makes no setImages call.
        if (adData.resType == 4) {
            imageGrid.setImages(listOf(adData.imgUrl))
        } else if (adData.resType == 3) {
            imageGrid.setImages(adData.imgList)
        } else if (adData.resType == 1) {
            imageGrid.setImages(listOf(adData.imgUrl))
        }
        // Each count is 600 * Math.random() + 900 truncated, so 900..1499; for example 0.5 gives
        // 1200.
        val likeCount = (600 * Math.random() + 900).toInt()
        val commentCount = (600 * Math.random() + 900).toInt()
        val shareCount = (600 * Math.random() + 900).toInt()
        likeCountView?.text = likeCount.toString()
        commentCountView?.text = commentCount.toString()
        shareCountView?.text = shareCount.toString()
        val profile = RandomProfile.createRandomProfile()
        nameView.text = profile.nickname
        avatarView.setImageURI(profile.avatarUrl)
        dateView?.text = profile.minutesAgo

        // The root and grid are registered as click views. The header, grid and the post, content,
        // image and footer layouts are registered as creative views.
        val clickViews = ArrayList<View>()
        clickViews.add(mBinding.root)
        clickViews.add(imageGrid)
        val creativeViews = ArrayList<View>()
        creativeViews.add(userLayout)
        creativeViews.add(imageGrid)
        creativeViews.add(postLayout)
        creativeViews.add(contentLayout)
        creativeViews.add(imageLayout)
        creativeViews.add(footerLayout)
        // The root is cast to ViewGroup as the container; the interaction callbacks do nothing
        // here, and onExposured reports the root only after registration.
        adData.registerViewForInteraction(mBinding.root as ViewGroup, clickViews, creativeViews,
            object : SharkNativeAdRef.SharkAdInteractionListener {
                override fun onAdShow(view: View?, nativeAd: SharkNativeAdRef?) {
                }

                override fun onAdClicked(view: View?, ad: SharkNativeAdRef?) {
                }
            })
        adData.onExposured(mBinding.root)
    }

    companion object AdFactory {

        /**
         * Inflates without attaching to the parent and wraps the binding in a new holder.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, marker: ListItemMarker?): SnsListAdViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsListItemAdBinding>(
                layoutInflater, R.layout.sk_sns_list_item_ad, parent, false
            )
            return SnsListAdViewHolder(binding, marker)
        }
    }
}
