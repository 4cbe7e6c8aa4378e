/*
 * Collects a business loan's amount, years and rate through a calculator keyboard, then opens the
 * result screen. onCreateView inflates the data-binding layout, attaches BusinessLoanViewModel and
 * registers the fragment as the binding callback. onViewCreated wires the edit texts and keyboard
 * through base-class helpers, so it relies on mBinding already being set. onSecondaryAction
 * validates the fields, converts them and chooses the repayment method.
 */
package com.fennovo.mortgage.calculator.app.module.businessloan

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseCalcFragment
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentBusinessLoanBinding
import com.fennovo.mortgage.calculator.app.module.result.ResultActivity

class SharkBusinessLoanFragment : SharkMortgageBaseCalcFragment(), BusinessLoanView {

    private lateinit var mBinding: SmcFragmentBusinessLoanBinding

    companion object Factory {
        fun create(): SharkBusinessLoanFragment {
            return SharkBusinessLoanFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.smc_fragment_business_loan, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so a recreated view
        // gets the same instance and keeps the typed values.
        mBinding.viewModel = ViewModelProviders.of(this).get(BusinessLoanViewModel::class.java)
        mBinding.callback = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning flags replaces every existing paint flag, including anti-aliasing, which is
        // why anti-aliasing is switched back on next.
        mBinding.rateTable.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.rateTable.paint.isAntiAlias = true
        bindKeyboard(mBinding.calcKeyBoardView)
        bindAmountEditText(mBinding.loanAmountEdit)
        bindYearsEditText(mBinding.loanYearsEdit)
        bindRateEditText(mBinding.loadRateEdit)
        bindInputConnection(mBinding.loanAmountEdit, mBinding.calcKeyBoardView)
    }

    override fun onSecondaryAction() {
        val amountStr = mBinding.loanAmountEdit.text.toString()
        val yearsStr = mBinding.loanYearsEdit.text.toString()
        val rateStr = mBinding.loadRateEdit.text.toString()
        // The checks run in the order amount, years, rate. Only the first empty field shows a
        // toast, and nothing is started.
        if (TextUtils.isEmpty(amountStr)) {
            showAmountToast()
            return
        }
        if (TextUtils.isEmpty(yearsStr)) {
            showYearsToast()
            return
        }
        if (TextUtils.isEmpty(rateStr)) {
            showRateToast()
            return
        }
        // amount is entered in units of 10,000, rate in percent
        val amount: Double = amountStr.toDouble() * 10000
        val times: Int = yearsStr.toInt()
        val rate: Double = rateStr.toDouble() / 100
        // Both branches pass the same amount, rate and years; only the method string depends on
        // whether the averageCapital view is selected.
        if (mBinding.averageCapital.isSelected) {
            ResultActivity.start(context, "business", "average_capital",
                    businessLoanAmount = amount, businessLoanRate = rate, loanYears = times)
        } else {
            ResultActivity.start(context, "business", "average_capital_plus_interest",
                    businessLoanAmount = amount, businessLoanRate = rate, loanYears = times)
        }
    }


}
