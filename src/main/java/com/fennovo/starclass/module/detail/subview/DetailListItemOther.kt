/*
 * Renders a detail-page section made of a mixed list of image and text items, adding one inflated
 * child view per item, in list order, into the otherContent container. bind compares the incoming
 * item with the one already held by the binding; only on a change does it clear the container and
 * call bindOtherItems. bindOtherItems sends each entry by its type to createImageView or
 * createTextView, and entries of any other type are skipped. For images, parseSizeParam reads a
 * width and height from the URL, Factory.setImageSize fixes the view's size from them, and a
 * Fresco request sized to match is attached.
 */
package com.fennovo.starclass.module.detail.subview

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.ScDetailClassItemOtherBinding
import com.fennovo.starclass.module.detail.DetailItemData

/**
 * class DetailListItemOther
 * 详情页 其他内容布局容器
 */
class DetailListItemOther : BaseRecycleViewHolder<DetailItemData> {

    constructor(mBinding: ScDetailClassItemOtherBinding) : super(
        mBinding.root) {
        binding = mBinding
    }

    /**
     * Assigned once in the constructor; bind reads and writes its detailItem variable to decide
     * whether a rebuild is needed.
     */
    private var binding: ScDetailClassItemOtherBinding

    override fun bind(data: DetailItemData?) {

        // Child views are rebuilt only when the bound item changes. Rebinding the same item keeps
        // the views already in otherContent, so they are not appended a second time.
        if (binding.detailItem != data) {
            binding.otherContent.removeAllViews()
            bindOtherItems(data)
        }
        binding.detailItem = data
    }

    /**
     * Expects bind to have cleared otherContent first, because every call appends new children
     * after whatever is already there.
     */
    private fun bindOtherItems(data: DetailItemData?) {

        // The cast throws if data is null or its data is not an IntroSection.
        val introData = data?.data as DetailItemData.IntroSection

        // The index counts across the whole list, not per type, so tags stay unique: items [txt,
        // img, txt] get tags txt0, img1 and txt2.
        introData.items.forEachIndexed { index, element ->
            when (element.type) {
                "img" -> createImageView(element, "img$index")
                "txt" -> createTextView(element, "txt$index")
            }
        }
    }

    private fun createImageView(item: DetailItemData.IntroSection.IntroItem, tag: String): SimpleDraweeView {
        // Inflated with no parent, so the child takes default layout params from otherContent in
        // addView.
        val imgView = View.inflate(binding.root.context,
                                   R.layout.sc_detail_class_item_other_img,
                                   null)
        binding.otherContent.addView(imgView)
        val img: SimpleDraweeView = imgView.findViewById(R.id.otherImg)

        // Gives [0, 0] when the URL has no usable size, and setImageSize then falls back to its
        // fixed ratio.
        val size = parseSizeParam(item.value)
        // 图片尺寸不存在,从url中获取后再重新设置
        val imgSize: Array<Int> = Factory.setImageSize(img, size[0], size[1])
        val imageUri = Uri.parse(item.value)
        // 包含缩放功能和多种属性
        // 设置完请求之后一定要通过build()方法进行构建
        val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri)
            .setResizeOptions(ResizeOptions(imgSize[0], imgSize[1]))
            .setProgressiveRenderingEnabled(true)
            .build()
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(img.controller)
            .build()
        img.controller = controller
        img.tag = tag

        return img
    }

    private fun createTextView(item: DetailItemData.IntroSection.IntroItem, tag: String): TextView {
        val txtView = View.inflate(binding.root.context,
                                   R.layout.sc_detail_class_item_other_txt,
                                   null)
        binding.otherContent.addView(txtView)
        val txt: TextView = txtView.findViewById(R.id.otherTxt)
        txt.text = item.value
        txt.tag = tag
        return txt
    }

    /**
     * Reads the s query parameter as width_height; for example ?s=800_600 gives [800, 600].
     */
    private fun parseSizeParam(url: String?): Array<Int> {
        val defaultValue = arrayOf(0, 0)
        val iSize = Uri.parse(url).getQueryParameter("s") ?: return defaultValue
        val whs = iSize.split("_")
        // Values such as 800 or 800_600_1 do not give exactly two parts and return [0, 0].
        if (whs.size != 2) {
            return defaultValue
        }
        // toInt throws NumberFormatException when either part is not an integer, for example
        // s=800_abc.
        return arrayOf(whs[0].toInt(), whs[1].toInt())
    }


    /**
     * 负责创建当前DetailListItemOther的工厂中类
     */
    companion object Factory {
        /**
         * @param layoutInflater LayoutInflater
         * @param group ViewGroup?
         */
        fun create(layoutInflater: LayoutInflater,
                   group: ViewGroup?): DetailListItemOther {
            val binding = ScDetailClassItemOtherBinding.inflate(layoutInflater,
                                                                group,
                                                                false)

            return DetailListItemOther(binding)
        }

        // 通过图片原始宽高设置和控件的显示宽高
        // return 返回最终的尺寸宽和高
        fun setImageSize(imageView: SimpleDraweeView,
                         width: Int,
                         height: Int): Array<Int> {
            // The view spans the screen width less 16dp on each side.
            val widthPixel = DensityUtils.getScreenWidth() - DensityUtils.dp2px(16) * 2

            // When no size is known, the height uses a 2.28 width-to-height ratio: a width of 1032
            // px gives 452 px.
            var imageHeight: Int = (widthPixel / 2.28).toInt()
            if (width != 0 && height != 0) {
                // Keeps the source aspect ratio: a width of 1032 px with an 800x600 source gives
                // 1032 / 1.333 = 774 px.
                imageHeight = (widthPixel / (width.toFloat() / height)).toInt()
            }

            // Writes into the existing layout params, so the view must already have them, as an
            // inflated child does.
            imageView.layoutParams.width = widthPixel
            imageView.layoutParams.height = imageHeight
            timber.log.Timber.d("setImageSize width=$widthPixel height=$imageHeight")
            return arrayOf(widthPixel, imageHeight)
        }
    }
}
