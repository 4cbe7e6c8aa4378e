/*
 * Shows the app's about screen. onCreateView inflates the layout through AboutView. onViewCreated
 * then wraps that same view with AboutView.createFromView and fills in the icon, app name,
 * description and category text. The click listener is attached only when the host activity is
 * SharkMortgageSappAboutActivity.
 */
package com.fennovo.mortgage.calculator.app.module.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseFragment
import com.fennovo.sapp.common.AboutView

class SharkMortgageAboutFragment : SharkMortgageBaseFragment() {

    companion object Factory {
        fun create(): SharkMortgageAboutFragment {
            return SharkMortgageAboutFragment()
        }
    }

    /**
     * Inflated by AboutView, so onViewCreated binds it with AboutView.createFromView instead of a generated
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return AboutView.inflateFragment(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val aboutView = AboutView.createFromView(view)
        aboutView.setIconResource(R.drawable.smc_about_logo)
        aboutView.setAppName(getString(R.string.mortgage_app_name))
        aboutView.setAboutText("支持商业贷款，公积金贷款，组合贷款等多种方式的房贷计算，月供，利息，还款明细一目了然。")
        aboutView.setTypeText("财务")

        val act = activity
        // The type check lets the fragment run inside other activities too; with any other host,
        // no listener is set.
        if (act is SharkMortgageSappAboutActivity) {
            aboutView.setListener(act)
        }
    }
}
