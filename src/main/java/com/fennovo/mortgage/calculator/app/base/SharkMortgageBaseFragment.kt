/*
 * Open base fragment for the calculator that adds nothing to BaseFragment.
 */
package com.fennovo.mortgage.calculator.app.base

import com.fennovo.common.base.BaseFragment

open class SharkMortgageBaseFragment : BaseFragment() {

}
