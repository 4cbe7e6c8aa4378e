/*
 * Fills a shared about layout with the budget feature's icon, name, description and category
 * label, tints the icon with the skin's primary color, and wires the view's callbacks to the host
 * activity.
 */
package com.fennovo.jizhang.module.budget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.sapp.common.AboutView

class BudgetAboutFragment : BaseFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131494183, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val aboutView = AboutView.createFromView(view)
        aboutView.setIconResource(R.drawable.share_sk_budget)
        // The tint comes from the current context's theme attribute, so it follows the skin the
        // host activity applied; a null iconView skips tinting.
        aboutView.iconView?.setColorFilter(SkinManager.resolveContextAttr(requireContext(), R.attr.skinPrimaryColor))
        aboutView.setAppName(getString(R.string.budget))
        aboutView.setAboutText(getString(R.string.budget_msg))
        aboutView.setTypeText("财务")
        // The listener is set only when the host is BudgetAboutActivity; any other host leaves the
        // about view without one.
        if (activity is BudgetAboutActivity) {
            aboutView.setListener(activity as BudgetAboutActivity)
        }
    }
}
