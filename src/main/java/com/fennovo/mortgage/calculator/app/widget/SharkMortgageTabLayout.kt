/*
 * A three-tab loan-type selector. Clicking a tab marks it selected, clears the other two through
 * tabViews, and then reports the clicked view's id to onLoanSelectedListener.
 */
package com.fennovo.mortgage.calculator.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fennovo.mortgage.calculator.app.R

class SharkMortgageTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    private val tabViews = ArrayList<View>()
    var onLoanSelectedListener: OnLoanSelectedListener? = null
    /**
     * Assigned in init right after inflation, so they are set for the view's whole life.
     */
    lateinit var businessLoan: View
    lateinit var housingProvidentFundLoan: View
    lateinit var combinedLoan: View

    init {
        View.inflate(context, R.layout.smc_widget_tab_layout, this)
        businessLoan = findViewById(R.id.businessLoan)
        housingProvidentFundLoan = findViewById(R.id.housingProvidentFundLoan)
        combinedLoan = findViewById(R.id.combinedLoan)
        businessLoan.setOnClickListener(this)
        housingProvidentFundLoan.setOnClickListener(this)
        combinedLoan.setOnClickListener(this)
        tabViews.add(businessLoan)
        tabViews.add(housingProvidentFundLoan)
        tabViews.add(combinedLoan)
    }

    /**
     * Deselects every tab except v, then selects v; with a null v, all tabs end up deselected.
     */
    private fun setSelected(v: View?) {
        tabViews.filter {
            v != it
        }.forEach {
            it.isSelected = false
        }
        v?.isSelected = true
    }

    /**
     * Sets only the business tab's flag; it neither clears the other tabs nor calls the listener.
     */
    fun selectBusinessLoan() {
        businessLoan.isSelected = true
    }

    /**
     * Selection changes before the listener runs, so the listener already sees the new state; the
     * id is null only when v is null.
     */
    override fun onClick(v: View?) {
        setSelected(v)
        onLoanSelectedListener?.onLoanSelected(v?.id)
    }

    interface OnLoanSelectedListener {
        fun onLoanSelected(id: Int?)
    }
}
