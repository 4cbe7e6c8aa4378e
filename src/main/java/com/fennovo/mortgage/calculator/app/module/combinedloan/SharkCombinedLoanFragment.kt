/*
 * Collects the business and provident fund parts of a combined mortgage, checks them and opens the
 * result page. onCreateView inflates the layout and attaches a fragment-scoped
 * CombinedLoanViewModel, with this fragment as the callback. onViewCreated underlines the rate
 * table text and hooks the edit fields to the calculator keyboard through the base class helpers.
 * onSecondaryAction reads the five fields, converts them and passes them to ResultActivity.
 * binding is lateinit, so onCreateView must assign it before either later method runs.
 */
package com.fennovo.mortgage.calculator.app.module.combinedloan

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
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentCombinedLoanBinding
import com.fennovo.mortgage.calculator.app.module.result.ResultActivity

/**
 * Combined loan calculator
 */
class SharkCombinedLoanFragment : SharkMortgageBaseCalcFragment() {

    /**data binding */
    lateinit var binding: SmcFragmentCombinedLoanBinding

    /**
     * Validates the input and opens the result page
     */
    override fun onSecondaryAction() {
        // Values are read straight from the edit views, not from the view model fields.
        val businessLoanAmount = binding.businessLoanAmountEdit.text.toString()
        val businessLoanRate = binding.businessLoanRateEdit.text.toString()
        val providentFundAmount = binding.providentfundLoanAmountEdit.text.toString()
        val providentFundRate = binding.providentfundLoanRateEdit.text.toString()
        val years = binding.loanYearsEdit.text.toString()
        // Checks run in field order, and only the first empty field gets a toast; nothing after it
        // is checked or started.
        if (TextUtils.isEmpty(businessLoanAmount)) {
            showCommercialAmountToast()
            return
        }
        if (TextUtils.isEmpty(businessLoanRate)) {
            showCommercialRateToast()
            return
        }
        if (TextUtils.isEmpty(providentFundAmount)) {
            showFundAmountToast()
            return
        }
        if (TextUtils.isEmpty(providentFundRate)) {
            showFundRateToast()
            return
        }
        if (TextUtils.isEmpty(years)) {
            showYearsToast()
            return
        }
        // Amounts are entered in units of ten thousand, so typing 50 gives 500000.0.
        val businessLoanAmountDouble = businessLoanAmount.toDouble() * 10000
        // Rates are entered as a percent and turned into a fraction, so 4.9 becomes 0.049.
        val businessLoanRatePercent = businessLoanRate.toDouble() / 100
        val providentFundAmountDouble = providentFundAmount.toDouble() * 10000
        val providentFundRatePercent = providentFundRate.toDouble() / 100
        val loanYears = years.toInt()
        // The selected state of averageCapital picks the repayment mode string; when it is not
        // selected, the other mode is used.
        if (binding.averageCapital.isSelected) {
            // Provident fund amount and rate come before the business ones in this argument list,
            // the reverse of the order in which they were read above.
            ResultActivity.start(
                context,
                "combined",
                "average_capital",
                providentFundAmountDouble,
                providentFundRatePercent,
                businessLoanAmountDouble,
                businessLoanRatePercent,
                loanYears
            )
        } else {
            ResultActivity.start(
                context,
                "combined",
                "average_capital_plus_interest",
                providentFundAmountDouble,
                providentFundRatePercent,
                businessLoanAmountDouble,
                businessLoanRatePercent,
                loanYears
            )
        }
    }

    /**
     * creat view
     *
     * @param inflater [LayoutInflater]
     * @param container [ViewGroup]
     * @param savedInstanceState [Bundle]
     * @return root view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.smc_fragment_combined_loan, container, false)
        // The ViewModel is scoped to this fragment, so ViewModelProviders returns the same
        // instance for it on later calls.
        binding.viewModel = ViewModelProviders.of(this).get(CombinedLoanViewModel::class.java)
        binding.callback = this
        return binding.root
    }

    /**
     * View already created
     *
     * @param view created root view
     * @param savedInstanceState [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning flags replaces every paint flag with underline only, which is why
        // anti-aliasing is switched back on in the next line.
        binding.rateTable.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.rateTable.paint.isAntiAlias = true
        bindKeyboard(binding.calcKeyBoardView)
        bindAmountEditText(binding.businessLoanAmountEdit)
        bindAmountEditText(binding.providentfundLoanAmountEdit)
        bindRateEditText(binding.businessLoanRateEdit)
        bindRateEditText(binding.providentfundLoanRateEdit)
        bindYearsEditText(binding.loanYearsEdit)
    }

    companion object {

        /**
         * Creates a new fragment instance
         */
        fun create(): SharkCombinedLoanFragment {
            // Returns a fresh instance with no arguments, since all input comes from the user.
            return SharkCombinedLoanFragment()
        }
    }
}
