/*
 * Carries loan inputs to ResultFragment through intent extras. start packs the loan type,
 * repayment type, both amounts and rates, and the year count into an Intent. onCreate reads the
 * same keys back and passes them to ResultFragment.newInstance under the tag result_fragment, so
 * the key strings must match in both methods.
 */
package com.fennovo.mortgage.calculator.app.module.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseSappActivity

class ResultActivity : SharkMortgageBaseSappActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleWithBack("计算结果", true)

        // Missing string extras become empty strings, and missing numbers become 0.0 or 0, so the
        // fragment always gets non-null values.
        val loanType = intent.getStringExtra("loanType") ?: ""
        val repaymentType = intent.getStringExtra("repaymentType") ?: ""

        startFragment(
            ResultFragment.newInstance(
                loanType,
                repaymentType,
                intent.getDoubleExtra("providentFundLoanAmount", 0.0),
                intent.getDoubleExtra("providentFundLoanRate", 0.0),
                intent.getDoubleExtra("businessLoanAmount", 0.0),
                intent.getDoubleExtra("businessLoanRate", 0.0),
                intent.getIntExtra("loanYears", 0)
            ),
            "result_fragment"
        )
    }

    companion object {
        /**
         * The 0.0 defaults let a caller pass only the loan it uses. For example, a business-only
         * loan gives businessLoanAmount and businessLoanRate by name and leaves both provident
         * values at 0.0.
         */
        fun start(
            context: Context?, loanType: String, repaymentType: String,
            providentFundLoanAmount: Double = 0.0, providentFundLoanRate: Double = 0.0,
            businessLoanAmount: Double = 0.0, businessLoanRate: Double = 0.0,
            loanYears: Int
        ) {
            // With a null context nothing is started and the call returns silently.
            context?.also {
                val intent = Intent(it, ResultActivity::class.java)
                intent.putExtra("loanType", loanType)
                intent.putExtra("repaymentType", repaymentType)
                intent.putExtra("providentFundLoanAmount", providentFundLoanAmount)
                intent.putExtra("providentFundLoanRate", providentFundLoanRate)
                intent.putExtra("businessLoanAmount", businessLoanAmount)
                intent.putExtra("businessLoanRate", businessLoanRate)
                intent.putExtra("loanYears", loanYears)
                it.startActivity(intent)
            }
        }
    }
}
