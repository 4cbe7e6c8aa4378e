/*
 * Supplies one fixed fragment as the owner producer for view model lookups.
 */
package com.fennovo.jizhang.ledger.chart

import androidx.fragment.app.Fragment

//by viewModels初始化时使用
class FragmentOwnerLambda(private val owner: Fragment) : () -> Fragment {
    override fun invoke(): Fragment =
        owner
}
