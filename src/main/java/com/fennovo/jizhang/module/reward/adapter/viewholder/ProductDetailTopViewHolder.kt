/*
 * Renders the header of a product detail page. bind stores the ProductDetailTopItem in the
 * binding, then loads its image at a height that matches the image's aspect ratio. It also writes
 * a price line in which the description follows the price at a smaller size. loadImage reads the
 * image size back from the binding, so it depends on bind having set productTopItem first.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkProductDetailTopBinding
import com.fennovo.jizhang.module.reward.bean.ProductDetailItem
import com.fennovo.jizhang.module.reward.bean.ProductDetailTopItem
import com.fennovo.jizhang.utils.DensityUtils

class ProductDetailTopViewHolder(private val dataBinding: SkProductDetailTopBinding) :
    BaseRecycleViewHolder<ProductDetailItem>(dataBinding.root) {

    override fun bind(item: ProductDetailItem?) {
        // This cast throws unless the adapter passes a ProductDetailTopItem here.
        val productItem = item as ProductDetailTopItem
        dataBinding.productTopItem = productItem
        if (!productItem.image.isNullOrEmpty()) {
            loadImage(productItem.image!!)
        }
        val sb = SpannableString("${productItem.price}${productItem.desc}")
        // The span starts right after the price text. For price 99 and description " pts",
        // characters 2 onward are drawn at 13 dip, and the price keeps the TextView's own size.
        sb.setSpan(
            AbsoluteSizeSpan(13, true), "${productItem.price}".length, sb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        dataBinding.tvPrice.text = sb
    }

    private fun loadImage(url: String) {
        resizeImage(dataBinding.productTopItem?.imgWidth ?: 0, dataBinding.productTopItem?.imgHeight ?: 0)
        Glide.with(context).load(url).into(dataBinding.ivProductImage)
    }

    private fun resizeImage(width: Int, height: Int) {
        // A missing size arrives as 0 through the fallbacks in loadImage. In that case the height
        // is left as it is, and the division below is never reached.
        if (width == 0 || height == 0) {
            return
        }
        val displayWidth = DensityUtils.screenWidth()
        // The height keeps the image's aspect ratio at full screen width. For example, an 800 x
        // 600 image on a 1080 px screen gets 1080 * 600 / 800 = 810 px.
        val targetHeight = displayWidth * height / width
        var lp = dataBinding.ivProductImage.layoutParams
        if (null == lp) {
            lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight)
        } else {
            lp.height = targetHeight
        }
        dataBinding.ivProductImage.layoutParams = lp
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): ProductDetailTopViewHolder {
            val binding = DataBindingUtil.inflate<SkProductDetailTopBinding>(
                layoutInflater,
                R.layout.sk_product_detail_top,
                parent,
                false
            )
            return ProductDetailTopViewHolder(binding)
        }
    }

}
