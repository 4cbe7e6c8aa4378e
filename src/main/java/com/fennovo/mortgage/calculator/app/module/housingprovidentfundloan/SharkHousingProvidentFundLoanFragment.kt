/*
 * Calculates a single provident fund loan: it validates amount, years and rate, converts them and
 * opens ResultActivity. onCreateView inflates the generated binding and attaches a fragment-scoped
 * HousingProvidentFundLoanViewModel, with the fragment as the callback. onViewCreated hooks the
 * fields to the calculator keyboard and underlines the rate table text. binding is private and
 * lateinit, so onCreateView must set it before the other methods use it.
 */
package com.fennovo.mortgage.calculator.app.module.housingprovidentfundloan

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders

import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseCalcFragment
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentHousingProvidentFundLoanBinding
import com.fennovo.mortgage.calculator.app.module.result.ResultActivity

/**
 * Housing provident fund Loan calculator
 */
class SharkHousingProvidentFundLoanFragment : SharkMortgageBaseCalcFragment() {

    /**binding*/
    private lateinit var binding: SmcFragmentHousingProvidentFundLoanBinding

    /**
     * Validates the input and opens the result page
     */
    override fun onSecondaryAction() {
        val loanAmount = binding.loanAmountEdit.text.toString()
        val loanYears = binding.loanYearsEdit.text.toString()
        val rate = binding.loadRateEdit.text.toString()
        // The order here is amount, then years, then rate; the first empty field shows its toast
        // and ends the method.
        if (TextUtils.isEmpty(loanAmount)) {
            showFundAmountToast()
            return
        }
        if (TextUtils.isEmpty(loanYears)) {
            showYearsToast()
            return
        }
        if (TextUtils.isEmpty(rate)) {
            showFundRateToast()
            return
        }
        // The amount is in ten thousands and the rate in percent, so 80 and 3.25 become 800000.0
        // and 0.0325.
        val loanAmountDouble = loanAmount.toDouble() * 10000
        val yearsInt = loanYears.toInt()
        val percentDouble = rate.toDouble() / 100
        if (binding.averageCapital.isSelected) {
            // The business amount and rate slots get 0.0 because this loan has no business part.
            ResultActivity.start(context, "provident_fund", "average_capital", loanAmountDouble, percentDouble, 0.0, 0.0, yearsInt)
        } else {
            ResultActivity.start(context, "provident_fund", "average_capital_plus_interest", loanAmountDouble, percentDouble, 0.0, 0.0, yearsInt)
        }
    }

    /**
     * Creat view
     *
     * @param inflater [LayoutInflater]
     * @param container [ViewGroup]
     * @param savedInstanceState [Bundle]
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SmcFragmentHousingProvidentFundLoanBinding.inflate(inflater, container, false)
        binding.viewModel = ViewModelProviders.of(this).get(HousingProvidentFundLoanViewModel::class.java)
        binding.callback = this
        return binding.root
    }

    /**
     * View creat success
     *
     * @param view created view
     * @param savedInstanceState [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindKeyboard(binding.calcKeyBoardView)
        bindAmountEditText(binding.loanAmountEdit)
        bindYearsEditText(binding.loanYearsEdit)
        bindRateEditText(binding.loadRateEdit)
        // Only the loan amount field is also bound as an input connection to the keyboard view.
        bindInputConnection(binding.loanAmountEdit, binding.calcKeyBoardView)
        // Assigning flags clears the other paint flags, so anti-aliasing is restored on the next
        // line.
        binding.rateTable.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.rateTable.paint.isAntiAlias = true
    }

    companion object {

        /**
         * Creates a new fragment instance
         */
        fun create(): SharkHousingProvidentFundLoanFragment {
            // Returns a new instance with no arguments.
            return SharkHousingProvidentFundLoanFragment()
        }
    }
}
