/*
 * Toolbar view showing a year label, built by inflating the themed toolbar-year layout into itself
 * when constructed. setYear changes the label text and does nothing if the layout has no yearText
 * view.
 */
package com.fennovo.jizhang.module.bill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovo.invoice.helper.R

open class BillThemeToolBarYearView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var yearText: TextView? = null
    fun initView() {
        findViewById<View>(R.id.backButton)
        yearText = findViewById(R.id.yearText)
        this.setOnClickListener(this)

    }

    fun setYear(yearStr: String) {
        yearText?.text = yearStr
    }

    override fun onClick(v: View?) {
    }

    /**
     * This block must stay below the yearText declaration, because initializers run in order and a
     * later null initializer would wipe the reference set by initView.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.bill_theme_layout_toolbar_year, this, true)
        initView()
    }
}
