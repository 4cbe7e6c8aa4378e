/*
 * Shows the bill module's about page. onCreate replaces the contents of the base activity's
 * fragment container with the about layout. It then fills that layout's AboutView with the icon
 * tinted in the theme color, the app name, the about text and a category label. If the container
 * cannot be found, the activity finishes at once.
 */
package com.fennovo.jizhang.module.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.sapp.common.AboutView

class BillAboutActivity : BillSappBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleWithBack("", true)


        // The container id comes from fragmentContainer() of the base class; when no view has that
        // id, the run branch finishes the activity instead of showing an empty page.
        val contentFrame = findViewById<ViewGroup>(fragmentContainer())
        contentFrame?.let {
            contentFrame.removeAllViews()
            val aboutLayout = LayoutInflater.from(this).inflate(R.layout.bill_layout_about, null, false)
            contentFrame.addView(aboutLayout)
            // It is given the container, which now holds only the layout just inflated, so it
            // binds to that layout's views.
            val aboutView = AboutView.createFromView(contentFrame)
            aboutView.setIconResource(R.drawable.bill_about_icon)
            aboutView.iconView?.setColorFilter(SkinManager.resolveContextAttr(this, R.attr.sapp_theme_color))
            aboutView.setAppName(getString(R.string.bill))
            aboutView.setAboutText(getString(R.string.bill_about))
            aboutView.setTypeText("财务")
            aboutView.setListener(this)
        } ?: kotlin.run {
            finish()
            return
        }
    }
}
