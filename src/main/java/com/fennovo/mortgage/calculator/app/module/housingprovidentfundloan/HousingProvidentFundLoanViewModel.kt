package com.fennovo.mortgage.calculator.app.module.housingprovidentfundloan

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

/**
 * Housing provident fund loan view model
 *
 */
class HousingProvidentFundLoanViewModel(application: Application) : AndroidViewModel(application) {

    /**loan amount */
    val loanAmount = ObservableField<String>("")

    /**loan years */
    val loanYears = ObservableField<String>("")

    /**loan rate */
    val loanRate = ObservableField<String>("3.25")

    /**
     * This block runs once per instance, and the provider reuses that instance across
     * configuration changes.
     */
    init {
        ObservableBoolean(true)
    }
}
