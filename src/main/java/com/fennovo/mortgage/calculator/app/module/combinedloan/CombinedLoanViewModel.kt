package com.fennovo.mortgage.calculator.app.module.combinedloan

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

/**
 * Combined loan view model
 *
 */
class CombinedLoanViewModel(application: Application) : AndroidViewModel(application) {

    /**business loan amount */
    val businessLoanAmount = ObservableField<String>("")

    /**business loan rate */
    val businessLoanRate = ObservableField<String>("4.9")

    /**provident fund amount */
    val providentFundLoanAmount = ObservableField<String>("")

    /**provident fund rate */
    val providentFundLoanRate = ObservableField<String>("3.25")

    /**loan years */
    val loanYears = ObservableField<String>("")
}
