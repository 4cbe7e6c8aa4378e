/*
 * Holds the business-loan form state as observable fields for data binding. Amount and years start
 * empty, rate starts at "4.9", and the private typeEqualCapitalChecked flag starts true.
 */
package com.fennovo.mortgage.calculator.app.module.businessloan

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

class BusinessLoanViewModel constructor(application: Application) : AndroidViewModel(application) {

    val amount: ObservableField<String> = ObservableField("")
    val years: ObservableField<String> = ObservableField("")
    val rate: ObservableField<String> = ObservableField("4.9")
    private val typeEqualCapitalChecked: ObservableBoolean = ObservableBoolean(true)

}
