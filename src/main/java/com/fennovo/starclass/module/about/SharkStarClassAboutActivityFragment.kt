/*
 * Shows the applet's about screen. AboutView inflates the layout, and the created view then gets
 * the logo, the name from resources and a fixed description. The host activity becomes its
 * listener when it can.
 */
package com.fennovo.starclass.module.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennovo.sapp.common.AboutView
import com.fennovo.sapp.common.SappActionListener
import com.fennovo.starclass.R

/**
 * The star-class applet's about page: icon, name, description, enter and share buttons.
 */
class SharkStarClassAboutActivityFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The returned view is the one onViewCreated later wraps with AboutView.createFromView.
        return AboutView.inflateFragment(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val aboutView = AboutView.createFromView(view)
        aboutView.setIconResource(R.drawable.sk_course_app_logo)
        aboutView.setAppName(getString(R.string.sc_app_name))
        // The description is a literal string, not a resource like the app name.
        aboutView.setAboutText("财富星课堂，名师带你学理财。")
        // The applet host handles "enter" and "share".
        (activity as? SappActionListener)?.let { aboutView.setListener(it) }
    }
}
