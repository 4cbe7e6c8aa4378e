/*
 * Shows the about page. It inflates the layout, sets the toolbar title, and fills an AboutView
 * bound to that layout with an icon, the app name, a description and a category label.
 */
package com.fennovo.invoice.helper.module.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.invoice.helper.R
import com.fennovo.invoice.helper.base.SharkInvoiceBaseFragment
import com.fennovo.sapp.common.AboutView

class InvoiceAboutFragment : SharkInvoiceBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout holds the bar and AboutView's page, and is bound again in onViewCreated.
        return inflater.inflate(R.layout.shark_invoice_about_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("关于", true)
        // AboutView binds to views inside the inflated layout, so this can only run after
        // onCreateView has returned it.
        val aboutView = AboutView.createFromView(view)
        aboutView.setIconResource(R.drawable.shark_invoice_about_ic)
        aboutView.setAppName(appName)
        aboutView.setAboutText("支持发票信息的编辑、分享和保存，方便以后的发票填写")
        aboutView.setTypeText("效率")
        // The fragment itself is passed, so AboutView's actions are handled by this fragment or
        // its base class.
        aboutView.setListener(this)
    }
}
