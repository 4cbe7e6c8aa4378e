/*
 * A placeholder view for empty lists that shows a text and an image, both configurable through XML
 * attributes, with the text also settable at runtime.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fennovo.jizhang.R

class SnsCommonNoDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var noDataTextView: TextView? = null
    var noDataResView: ImageView? = null
    init {
        inflate(context, R.layout.layout_sns_common_no_date_view, this)
        noDataTextView = findViewById(R.id.tv_sns_container_no_data)
        noDataResView = findViewById(R.id.iv_sns_container_no_data)
        // Without attrs the text and image from the inflated layout stay as they are. With attrs,
        // a missing or empty no_data_text falls back to the built-in default message.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnsCommonNoDataView)
            val noDate = typedArray.getString(R.styleable.SnsCommonNoDataView_no_data_text)
            if (TextUtils.isEmpty(noDate)) {
                noDataTextView?.text = "暂无数据"
            } else {
                noDataTextView?.text = noDate
            }
            // -1 marks an unset attribute, and in that case the layout's own image is kept.
            val resId = typedArray.getResourceId(R.styleable.SnsCommonNoDataView_no_data_icon, -1)
            if (resId != -1){
                noDataResView?.setImageResource(resId)
            }
            // Recycling returns the typed array to the system pool, so it must come after the last
            // read.
            typedArray.recycle()

        }
    }

    fun setNoDataText(text:String){
        noDataTextView?.text = text
    }
}
