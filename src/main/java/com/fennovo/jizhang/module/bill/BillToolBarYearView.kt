/*
 * Year label view built from the plain toolbar-year layout; BillActivity places it in its toolbar
 * and shows it only while the month tab is selected.
 */
package com.fennovo.jizhang.module.bill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovo.invoice.helper.R

class BillToolBarYearView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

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
     * Kept after the yearText declaration because property initializers and init blocks run top to
     * bottom; placed earlier, the null initializer would clear the view bound here.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.bill_layout_toolbar_year, this, true)
        initView()
    }
}
