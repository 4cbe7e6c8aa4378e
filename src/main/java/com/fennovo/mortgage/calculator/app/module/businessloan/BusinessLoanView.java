/*
 * Declares a view contract that adds no methods beyond ActionCallback.
 */
package com.fennovo.mortgage.calculator.app.module.businessloan;

import com.fennovo.mortgage.calculator.app.base.ActionCallback;

public interface BusinessLoanView extends ActionCallback {



}
