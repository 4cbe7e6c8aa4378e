/*
 * Switches between the business, provident fund and combined loan screens under one tab bar, with
 * FragmentHelper showing a child fragment by tag in fragment_container. FragmentFactory maps each
 * tag to a fragment, the tab listener maps each tab id to a tag, and onActivityCreated either
 * picks the starting tag or marks the tab for the restored one. The helper is built in onAttach,
 * the binding in onCreateView and the listener in onViewCreated, all before onActivityCreated uses
 * them. The helper's state is written into the saved bundle so it can be restored.
 */
package com.fennovo.mortgage.calculator.app.module.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennovo.common.utils.FragmentHelper
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseFragment
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentMainBinding
import com.fennovo.mortgage.calculator.app.module.businessloan.SharkBusinessLoanFragment
import com.fennovo.mortgage.calculator.app.module.combinedloan.SharkCombinedLoanFragment
import com.fennovo.mortgage.calculator.app.module.housingprovidentfundloan.SharkHousingProvidentFundLoanFragment
import com.fennovo.mortgage.calculator.app.widget.SharkMortgageTabLayout

class SharkMortgageFragment : SharkMortgageBaseFragment() {

    private lateinit var mBinding: SmcFragmentMainBinding

    /**
     * Created in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentHelper: FragmentHelper

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Restoring first means currentTopic below holds the tag that onSaveInstanceState wrote,
        // not an empty helper state.
        fragmentHelper.restoreState(savedInstanceState)
        if (savedInstanceState == null) {
            // Business loan is the default tab on a fresh start, and the same tag is shown so the
            // tab and the content agree.
            mBinding.tabLayout.selectBusinessLoan()
            fragmentHelper.showFragment("sk_business_loan", childFragmentManager)
        } else {
            // The tabs keep no selection of their own, so the restored tag's tab is marked again.
            when (fragmentHelper.currentTopic) {
                "sk_provident_loan" -> mBinding.tabLayout.housingProvidentFundLoan.isSelected = true
                "sk_combined_loan" -> mBinding.tabLayout.combinedLoan.isSelected = true
                else -> mBinding.tabLayout.selectBusinessLoan()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new helper is made on each attach, so its state carries over only through the bundle
        // that restoreState reads.
        fragmentHelper = FragmentHelper(FragmentFactory())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept because onViewCreated and onActivityCreated reach the tab views
        // through it.
        mBinding = SmcFragmentMainBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the helper's current tag into the bundle that restoreState reads back on
        // recreation.
        fragmentHelper.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            // The tag strings used here, in onActivityCreated and in FragmentFactory must match
            // exactly, or the tabs, the restore path and the factory will disagree about which
            // screen a tag means.
            tabLayout.onLoanSelectedListener = object : SharkMortgageTabLayout.OnLoanSelectedListener {
                override fun onLoanSelected(integer: Int?) {
                    // A null or unrecognised id matches no branch, so no fragment change is
                    // requested.
                    when (integer) {
                        R.id.businessLoan -> {
                            fragmentHelper.showFragment(
                                "sk_business_loan",
                                childFragmentManager
                            )
                        }
                        R.id.housingProvidentFundLoan -> {
                            fragmentHelper.showFragment(
                                "sk_provident_loan",
                                childFragmentManager
                            )
                        }
                        R.id.combinedLoan -> {
                            fragmentHelper.showFragment(
                                "sk_combined_loan",
                                childFragmentManager
                            )
                        }
                    }
                }
            }
        }
    }

    class FragmentFactory: FragmentHelper.FragmentHelperCallback {
        override fun getContainerId(): Int = R.id.fragment_container

        /**
         * Returns null for any tag other than the three the tab listener sends.
         */
        override fun createFragment(tag: String): Fragment? = when (tag) {
            "sk_business_loan" ->
                SharkBusinessLoanFragment.create()
            "sk_provident_loan" ->
                SharkHousingProvidentFundLoanFragment.create()
            "sk_combined_loan" ->
                SharkCombinedLoanFragment.create()
            else -> null
        }
    }

    companion object {
        fun newInstance() = SharkMortgageFragment()
    }
}
