/*
 * Draws a chart marker popup: a vertical stack of item rows or a no-data message, with an arrow
 * bitmap on the bottom edge pointing at a horizontal position. setData fills the rows from
 * MarkerData, and setXOffSet places the arrow. Measurement sizes the view to a fixed width and to
 * the children's stacked height plus the arrow height.
 */
package com.fennovo.jizhang.family.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkMarkerViewBinding
import com.fennovo.jizhang.databinding.SkMarkerViewItemBinding
import java.util.ArrayList

class MarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class MarkerItem(val day: Int, val amount: Int, val name: String, val account: String, val date: String)

    class MarkerData(val total: String?, val items: ArrayList<MarkerItem>?)

    /**
     * Each row is inflated with itemLayout as the parent for its layout parameters but is not
     * attached; setData adds it to rightLayout.
     */
    private inline fun createItemView(item: MarkerItem): View {
        val binding = SkMarkerViewItemBinding.inflate(mInflater, mBinding.itemLayout, false)
        binding.iconView.setImageResources(item.day, item.amount)
        binding.tvAccount.text = item.account
        binding.tvDate.text = item.date
        binding.tvName.text = item.name
        return binding.root
    }

    /**
     * Horizontal centre of the arrow in this view's pixels; at the default of 0, half the arrow
     * lies left of the view.
     */
    private var xOffset = 0f

    private var arrowBitmap: Bitmap? = null

    private var markerWidth = 0
    private lateinit var mBinding: SkMarkerViewBinding
    private lateinit var mInflater: LayoutInflater

    init {
        initViews()
    }

    private fun initViews() {
        // FrameLayout skips onDraw by default, so this flag is needed for the arrow to be drawn.
        setWillNotDraw(false)
        mInflater = LayoutInflater.from(context)
        mBinding = SkMarkerViewBinding.inflate(mInflater, this, true)
        arrowBitmap = BitmapFactory.decodeResource(resources, R.drawable.sk_sl_marker_view_arrow)
        markerWidth = resources.getDimensionPixelSize(R.dimen.top3_width)
    }

    private fun getTotalHeight(): Int {
        return (0 until childCount).sumOf { getChildAt(it).measuredHeight }
    }

    override fun onDraw(canvas: Canvas) {
        arrowBitmap?.apply {
            // The arrow's left edge is xOffset minus half its width, and its bottom sits on the
            // view's bottom, inside the space onMeasure reserved. For a 20px-wide arrow and an
            // xOffset of 100, it spans 90 to 110.
            canvas.drawBitmap(this, xOffset - this.width / 2, (this@MarkerView.height - this.height).toFloat(), null)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children are stacked top to bottom in order, each at its own measured width and height,
        // starting from the top value passed in.
        var childTop = top
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childHeight = child.measuredHeight
            val childRight = left + child.measuredWidth
            val childBottom = childTop + childHeight
            child.layout(left, childTop, childRight, childBottom)
            childTop = childBottom
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The width ignores the width spec and is always markerWidth. The height is the sum of the
        // children's measured heights plus the arrow's height, or just the children's heights when
        // the bitmap failed to decode.
        val height = getTotalHeight() + (arrowBitmap?.height ?: 0)
        setMeasuredDimension(markerWidth, height)
    }

    fun setData(data: MarkerData?) {
        // Old rows are cleared in both branches, so a no-data call leaves no rows behind. Null
        // data and a null or empty list are treated alike.
        mBinding.rightLayout.removeAllViews()
        if (data == null || data.items.isNullOrEmpty()) {
            mBinding.itemLayout.visibility = GONE
            mBinding.tvNoData.visibility = VISIBLE
        } else {
            mBinding.tvNoData.visibility = GONE
            mBinding.itemLayout.visibility = VISIBLE
            for (it in data.items) {
                mBinding.rightLayout.addView(createItemView(it))
            }
            // The total is only written when there are items; otherwise the previous text stays.
            mBinding.tvTotal.text = data.total
        }
    }

    fun setXOffSet(offsetX: Float) {
        // Only stores the value; the arrow moves at the next draw.
        this.xOffset = offsetX
    }
}
