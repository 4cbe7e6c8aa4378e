/*
 * Shows a list of image URLs as Fresco SimpleDraweeView children: one image is sized from its
 * source aspect ratio, four images go in a 2x2 block, and other counts go in a three-column grid.
 * setImages either reloads the existing children when the count matches or rebuilds them, then
 * onMeasure and onLayout place each child using cell rectangles from ViewConfig. ViewConfig keeps
 * mutable state (currentRow and contentHeight) that computeCellRect updates, so every pass calls
 * resetRow first, and onMeasure resets contentHeight before reading it. Callers set the image
 * size, margin and listeners before setImages so that they affect the sizes and click wiring it
 * builds.
 */
package com.fennovo.jizhang.module.sns.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import logging.core.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 朋友圈宫格布局：
 *  * 1张图片时，按原图宽高比计算显示尺寸
 *  * 多于1张时，每张都是正方形图片
 */
class GridImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Shared grid math for measure and layout; its cell size is only meaningful after the first
     * onMeasure has called updateSize.
     */
    private val config: ViewConfig
    private var imageClickListener: OnImageClickListener? = null
    private var imageLoadListener: OnImageLoadListener? = null
    private var imageUrls: List<String>? = null
    /**
     * Source image size for single-image mode; zero means unknown and onMeasure replaces it with
     * squareImageSize.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Target width for a landscape single image; it is 60dp larger than squareImageSize because
     * the formulas differ only in the dp2px term (60 versus 120).
     */
    private var wideImageSize: Int = 0
    private var squareImageSize: Int = 0
    /**
     * Position-indexed list of the current children, handed to the click listener so it can see
     * every thumbnail.
     */
    private var imageViews: SparseArray<ImageView>? = null

    /**
     * Attaches listeners to the children that already exist, so calling this after setImages still
     * wires them. The URL is looked up by position in imageUrls at click time, not captured now.
     */
    fun setOnImageClickListener(listener: OnImageClickListener?) {
        this.imageClickListener = listener
        val views = SparseArray<ImageView>()
        for (i in 0..childCount - 1) {
            views.append(i, getChildAt(i) as ImageView)
            (getChildAt(i) as SimpleDraweeView).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val clickListener = imageClickListener
                    if (clickListener != null) {
                        // Passes this method's own snapshot of the children, not the imageViews
                        // field that setImages rebuilds.
                        clickListener.onImageClick(imageUrls?.get(i), view as ImageView, views)
                    }
                }
            })
        }
    }

    fun setOnImageLoadListener(listener: OnImageLoadListener?) {
        this.imageLoadListener = listener
    }

    init {
        config = ViewConfig(getContext())
        wideImageSize = DensityUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.item_feeds_left_padding) - resources.getDimensionPixelSize(R.dimen.item_feeds_right_padding) - resources.getDimensionPixelSize(R.dimen.item_feeds_child_left_padding) * 2 - DensityUtils.dp2px(60)
        squareImageSize = DensityUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.item_feeds_left_padding) - resources.getDimensionPixelSize(R.dimen.item_feeds_right_padding) - resources.getDimensionPixelSize(R.dimen.item_feeds_child_left_padding) * 2 - DensityUtils.dp2px(120)
        imageViews = SparseArray<ImageView>()
    }

    /**
     * Landscape example: source 800x400 has ratio 2.0, clamped to about 1.33; with wideImageSize
     * 600 the height is (600 / 1.3276).toInt() = 451. Portrait example: 400x800 has ratio 0.5,
     * raised to about 0.753; with squareImageSize 540 the height is 716, taller than it is wide.
     */
    private fun resizeImageView(oriWidth: Int, oriHeight: Int, imageView: SimpleDraweeView?): IntArray {
        val realWidth: Int
        val realHeight: Int
        if (oriWidth > oriHeight) {
            val scaleFactor = Math.min(SINGLE_IMAGE_RATIO_MAX, oriWidth.toDouble() / oriHeight)
            realWidth = wideImageSize
            realHeight = (realWidth / scaleFactor).toInt()
        } else if (oriWidth < oriHeight) {
            val scaleFactor = Math.max(SINGLE_IMAGE_RATIO_MIN, oriWidth.toDouble() / oriHeight)
            realWidth = squareImageSize
            realHeight = (realWidth / scaleFactor).toInt()
        } else {
            realWidth = squareImageSize
            realHeight = squareImageSize
        }

        // Every call in this class passes null, so only the returned array is used and no layout
        // params change.
        imageView?.getLayoutParams()?.width = realWidth
        imageView?.getLayoutParams()?.height = realHeight

        return intArrayOf(realWidth, realHeight)
    }
    /**
     *
     * @param oriWidth  原图片宽度
     * @param oriHeight 原图片高度
     * @return int[0]:newWidth  int[1]:newHeight
     */
    private fun computeImageSize(imageView: SimpleDraweeView?, oriWidth: Int, oriHeight: Int): IntArray {
        return resizeImageView(oriWidth, oriHeight, imageView)
    }

    /**
     * A null becomes 0, which onMeasure and resizeImageView treat as a square image.
     */
    fun setImageSize(width: Int?, height: Int?) {
        this.imageWidth = if (width != null) width else 0
        this.imageHeight = if (height != null) height else 0
    }

    /**
     * Valid only after a measure pass, and needs at least one child, since getChildAt(0) is null
     * otherwise.
     */
    fun getSingleImageHeight(): Int {
        val child = getChildAt(0)
        return child.measuredHeight
    }

    fun getSingleImageWidth(): Int {
        val child = getChildAt(0)

        return child.measuredWidth
    }

    /**
     * super.onMeasure gives measuredWidth, which updateSize turns into square cells: width 900
     * with margin 9 gives cellWidth 291. contentHeight starts at one row and grows by
     * computeCellRect on each new row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        config.resetRow()
        config.updateSize(measuredWidth, measuredHeight)
        config.setContentHeight(config.getCellWidth())
        val width = measuredWidth
        var height = config.getCellWidth()
        val count = childCount
        // With zero children, neither loop runs and the height is one cell plus the vertical
        // margin.
        if (count == 1) {
            // 单图模式
            // 图片尺寸不合理，使用默认尺寸
            if (imageWidth == 0) imageWidth = squareImageSize
            // Writes the default back into the fields, so later passes and setImages see a square
            // image too.
            if (imageHeight == 0) imageHeight = squareImageSize
            val imageSize = computeImageSize(null, imageWidth, imageHeight)
            val imageView = getChildAt(0)
            // The single child gets an exact size regardless of the parent's specs.
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(imageSize[0], MeasureSpec.EXACTLY)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(imageSize[1], MeasureSpec.EXACTLY)
            imageView.measure(widthMeasureSpec, heightMeasureSpec)
            height = imageSize[1]
        } else if (childCount == 4) {
            // The cells keep the three-column cellWidth, so the 2x2 block covers two thirds of the
            // width. Rows 0,0,1,1 give contentHeight 291 + (291 - 9) = 573 for the example above.
            for (i in 0..childCount - 1) {
                val rect = config.computeCellRect(i, 2, 2)
                val child = getChildAt(i)
                height = config.getContentHeight()
                val widthMeasureSpec = MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY)
                val heightMeasureSpec = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
                child.measure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            for (i in 0..childCount - 1) {
                val rect = config.getCellRect(i)
                val child = getChildAt(i)
                height = config.getContentHeight()
                val widthMeasureSpec = MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY)
                val heightMeasureSpec = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
                child.measure(widthMeasureSpec, heightMeasureSpec)
            }
            // Five images with cellWidth 291 and margin 9: index 3 starts row 1, so contentHeight
            // becomes 291 + 282 = 573 and the height is 582.
            height = config.getContentHeight() + config.getVerticalMargin()
        }
        // getDefaultSize keeps the computed height only under an UNSPECIFIED spec; under AT_MOST
        // or EXACTLY the spec size is used.
        setMeasuredDimension(View.getDefaultSize(width, widthMeasureSpec), View.getDefaultSize(height, heightMeasureSpec))
    }

    /**
     * resetRow is needed so the row-change test in computeCellRect starts from row 0.
     * contentHeight keeps growing here too, but onMeasure resets it before using it again.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var count = childCount
        config.resetRow()
        if (count == 1) {
            val child = getChildAt(0)
            // A single child sits at the top-left with the size onMeasure gave it.
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        } else if (childCount == 4) {
            count = childCount
            for (i in 0..count - 1) {
                val child = getChildAt(i)
                // Must use the same index-to-cell rule as onMeasure, or children would be laid out
                // in cells of a different size than they were measured for.
                val rect = config.computeCellRect(i, 2, 2)
                child.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        } else {
            count = childCount
            for (i in 0..count - 1) {
                val child = getChildAt(i)
                val rect = config.getCellRect(i)
                child.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
    }

    /**
     * A null list clears all children; an empty list takes the rebuild path and also leaves none.
     */
    fun setImages(urls: List<String>?) {
        imageUrls = urls
        if (urls == null) {
            removeAllViews()
            return
        }
        // These sizes are only decode hints for ResizeOptions. Before the first measure,
        // ViewConfig cells come from screen width and height divided by three, so 1080x2340 gives
        // 360x780 and takes the portrait branch.
        val sizes: IntArray
        if (urls!!.size == 1) {
            sizes = computeImageSize(null, imageWidth, imageHeight)
        } else {
            sizes = computeImageSize(null, config.getCellWidth(), config.getCellHeight())
        }
        Logger.tag("GridImageView").log("setImages " + urls.size + " imageSize=" + sizes[0] + "," + sizes[1])
        // A matching count reuses the existing children, so a recycled row in a list avoids
        // creating new views.
        if (urls.size == childCount) {
            //滚动回收的重用模式，只需要重新加载图片即可
            imageViews = SparseArray<ImageView>()
            for (i in 0..childCount - 1) {
                val imageView = getChildAt(i) as SimpleDraweeView
                imageViews!!.append(i, imageView)
                // 复用原来的controller，用新的url覆盖
                val controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imageView.getController())
                        .setAutoPlayAnimations(true)
                        .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                            // Runs once per image that finishes loading, so the load listener can
                            // fire several times per setImages call.
                            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                                super.onFinalImageSet(id, imageInfo, animatable)
                                if (imageLoadListener != null)
                                    imageLoadListener!!.onImageLoaded()
                            }
                        })
                        .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(urls.get(i)))
                                .setResizeOptions(ResizeOptions(sizes[0], sizes[0]))
                                .build())
                        .build()

                imageView.setController(controller)
                // If no listener is set, the old click handlers stay, but they read
                // imageClickListener when clicked and do nothing while it is null.
                if (imageClickListener != null) {
                    imageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val clickListener = imageClickListener
                            if (clickListener != null) {
                                val url = urls.get(i)
                                clickListener.onImageClick(url, view as ImageView, imageViews!!)
                            }
                        }
                    })
                }
            }
            // The child count is unchanged, but a single image may need a new size, so measure
            // runs again.
            requestLayout()
        } else {
            removeAllViews()
            imageViews = SparseArray<ImageView>()
            // Each new view gets an error-image background, centre crop and a hierarchy with 4dp
            // rounded corners.
            for ((index, url) in urls.withIndex()) {
                val imageView = SimpleDraweeView(getContext())
                imageView.setBackgroundResource(R.mipmap.default_error)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                val rp = RoundingParams.fromCornersRadius(DensityUtils.dp2px(4).toFloat())
                val rootBuilder = GenericDraweeHierarchyBuilder.newInstance(resources)
                rootBuilder.setRoundingParams(rp)
                val hierarchy = rootBuilder.build()
                imageViews!!.append(index, imageView)
                if (imageClickListener != null) {
                    imageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val clickListener = imageClickListener
                            if (clickListener != null) {
                                // Captures this URL, unlike setOnImageClickListener, which reads
                                // imageUrls by position.
                                clickListener.onImageClick(url, view as ImageView, imageViews!!)
                            }
                        }
                    })
                }
                // Views are added in URL order, so child index, imageViews key and URL position
                // stay aligned for measure and layout.
                addView(imageView)

                val controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imageView.getController())
                        .setAutoPlayAnimations(true)
                        .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                                super.onFinalImageSet(id, imageInfo, animatable)
                                if (imageLoadListener != null)
                                    imageLoadListener!!.onImageLoaded()
                            }
                        })
                        .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(urls.get(index)))
                                .setResizeOptions(ResizeOptions(sizes[0], sizes[1]))
                                .build())
                        .build()

                // The hierarchy is set before the controller, so the image loads into the rounded
                // hierarchy.
                imageView.setHierarchy(hierarchy)
                imageView.controller = controller

            }
        }
    }

    /**
     * Both gaps take effect at the next measure, when updateSize subtracts the horizontal margin
     * from cellWidth.
     */
    fun setMargin(margin: Int) {
        config.setHorizontalMargin(margin)
        config.setVerticalMargin(margin)
    }

    interface OnImageClickListener {
        fun onImageClick(url: String?, view: ImageView, imageViews: SparseArray<ImageView>)
    }

    interface OnImageLoadListener {
        fun onImageLoaded()
    }

    /**
     * Computes cell rectangles from a column count, margins and the measured width. It tracks the
     * last row it saw, so that each new row adds its height to contentHeight.
     */
    class ViewConfig(context: Context) {
        /**
         * 宫格列数, 默认为3
         */
        private var columnCount = 3
        /**
         * 宫格行数, 默认为3
         */
        private var rowCount = 3
        private var cellWidth: Int = 0
        private var cellHeight: Int = 0
        private var horizontalMargin: Int = 0
        private var verticalMargin: Int = 0
        /**
         * 屏幕宽度,像素
         */
        private var screenWidth: Int = 0
        /**
         * 内容高度
         */
        private var contentHeight: Int = 0
        /**
         * The last row returned by computeCellRect; only a change of row adds height, so cells on
         * the same row are counted once.
         */
        private var currentRow: Int = 0

        init {
            val dm = context.resources.displayMetrics
            val density = dm.density
            // The default margin scales with density: density 3.0 gives (3.5 * 3).toInt() = 10.
            horizontalMargin = ((density + 0.5f) * 3).toInt()
            verticalMargin = ((density + 0.5f) * 3).toInt()
            screenWidth = dm.widthPixels
            contentHeight = dm.heightPixels
            cellWidth = screenWidth / columnCount
            cellHeight = contentHeight / rowCount
        }

        fun getVerticalMargin(): Int {
            return verticalMargin
        }

        fun getCellHeight(): Int {
            return cellHeight
        }

        fun getCellWidth(): Int {
            return cellWidth
        }

        fun getContentHeight(): Int {
            return contentHeight
        }

        fun resetRow() {
            currentRow = 0
        }

        fun setVerticalMargin(verticalMargin: Int) {
            this.verticalMargin = verticalMargin
        }

        fun setContentHeight(contentHeight: Int) {
            this.contentHeight = contentHeight
        }

        /**
         * Cells become square: cellHeight copies cellWidth, which is one third of the width minus
         * the horizontal margin.
         */
        fun updateSize(screenWidth: Int, contentHeight: Int) {
            this.screenWidth = screenWidth
            this.contentHeight = contentHeight
            cellWidth = screenWidth / columnCount - horizontalMargin
            cellHeight = cellWidth
        }

        fun setHorizontalMargin(horizontalMargin: Int) {
            this.horizontalMargin = horizontalMargin
        }

        /**
         * 根据图片顺序, 计算图片所在的区域
         *
         * @param index 图片位置
         * @return 区域
         */
        fun getCellRect(index: Int): Rect {
            // The grid has nine positions; row is taken modulo three, so index 9 maps back to row
            // 0.
            return computeCellRect(index, columnCount, rowCount)
        }

        /**
         * 计算位置上某个块的区域
         *
         * @param index         位置
         * @param columnCount   列数
         * @param rowCount      行数
         */
        fun computeCellRect(index: Int, columnCount: Int, rowCount: Int): Rect {
            // Row divides by the column count and column takes the index modulo the row count; the
            // callers pass equal counts (3,3 and 2,2), so the two agree. Index 4 with cell 291 and
            // margin 9 gives row 1, column 1 and the rect (300, 291, 591, 573).
            val row = index / columnCount % columnCount
            //第几行[0,1,2]
            val column = index % rowCount
            //第几列[0,1,2]
            val left = column * (cellWidth + horizontalMargin)
            //左边界=cell宽+水平间隔
            val right = left + cellWidth
            val top = row * cellHeight
            val bottom = top + cellHeight - verticalMargin
            // Adds one row's visible height, the cell minus the gap beneath it, on each change of
            // row.
            if (currentRow != row) {
                contentHeight += cellHeight - verticalMargin
            }
            currentRow = row
            return Rect(left, top, right, bottom)
        }
    }

    companion object {

        /**
         * Clamp range for a single image's width-to-height ratio, so extreme panoramas or tall
         * images are not shown at their full ratio.
         */
        private const val SINGLE_IMAGE_RATIO_MAX = 1.3275862068965518
        private const val SINGLE_IMAGE_RATIO_MIN = 0.7532467532467533
    }
}
