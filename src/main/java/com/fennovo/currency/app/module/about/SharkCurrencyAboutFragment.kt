/*
 * Shows the converter applet's about page. onCreateView inflates AboutView's fragment layout.
 * onViewCreated wraps that view and fills in the logo, app name and about text from resources. It
 * passes the activity on as the button listener only when the activity implements
 * SappActionListener; otherwise no listener is set.
 */
package com.fennovo.currency.app.module.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennovo.currency.app.R
import com.fennovo.sapp.common.AboutView
import com.fennovo.sapp.common.SappActionListener

/**
 * The converter applet's about page: icon, name, description, enter and share buttons.
 */
class SharkCurrencyAboutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return AboutView.inflateFragment(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val aboutView = AboutView.createFromView(view)
        aboutView.setIconResource(R.drawable.skc_logo_shortcut)
        aboutView.setAppName(getString(R.string.currency_app_name))
        aboutView.setAboutText(getString(R.string.skc_sapp_about_text))
        // The applet host handles "enter" and "share".
        (activity as? SappActionListener)?.let { aboutView.setListener(it) }
    }
}
