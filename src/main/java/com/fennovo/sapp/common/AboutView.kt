/*
 * Wraps the optional child views of the about screen and lets callers fill them and react to
 * clicks. Every setter uses a safe call, so a view missing from the layout turns that setter into
 * a no-op rather than a crash. The companion inflates one of two about layouts, and createFromView
 * looks up the children by id. setListener routes the enter button to onSappHome and the share
 * button to onAboutShare.
 */
package com.fennovo.sapp.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class AboutView(val iconView: ImageView?,
                private val nameView: TextView?,
                private val aboutTextView: TextView?,
                private val typeView: TextView?,
                // accepted but not kept by this view
                licenseTextView: TextView?,
                private val enterButton: TextView?,
                private val shareButton: View?) {

    fun setIconResource(res: Int) {
        iconView?.setImageResource(res)
    }

    fun setAboutText(aboutStr: String) {
        aboutTextView?.setText(aboutStr)
    }

    fun setAppName(name: String) {
        nameView?.setText(name)
    }

    fun setEnterBackground(res: Int) {
        enterButton?.setBackgroundResource(res)
    }

    fun setEnterTextColor(color: Int) {
        enterButton?.setTextColor(color)
    }

    /**
     * Each button gets its own small wrapper, so one SappActionListener receives both actions.
     * Calling this again replaces the earlier click listeners.
     */
    fun setListener(listener: SappActionListener) {
        enterButton?.setOnClickListener(SappHomeClickListener(listener))
        shareButton?.setOnClickListener(AboutShareClickListener(listener))
    }

    fun setTypeText(str: String) {
        typeView?.setText(str)
    }

    private class SappHomeClickListener(val listener: SappActionListener): View.OnClickListener {

        override fun onClick(v: View?) {
            listener.onSappHome()
        }
    }

    private class AboutShareClickListener(val listener: SappActionListener): View.OnClickListener {

        override fun onClick(v: View?) {
            listener.onAboutShare()
        }
    }

    companion object {

        /**
         * Passing false for attachToRoot means the parent only supplies layout params, and the
         * caller must add the returned view itself, as a fragment's onCreateView does.
         */
        fun inflateFragment(inflater: LayoutInflater, parent: ViewGroup?): View {
            return inflater.inflate(R.layout.shark_sapp_about_fragment, parent, false)
        }

        fun inflateFragmentNoTitle(inflater: LayoutInflater, parent: ViewGroup?): View {
            return inflater.inflate(R.layout.shark_sapp_about_fragment_no_title, parent, false)
        }

        /**
         * If v is null, every looked-up view is null and every setter on the result does nothing.
         */
        fun createFromView(v: View?): AboutView {
            val icon: ImageView? = v?.findViewById(R.id.sappAboutIcon)
            val name: TextView? = v?.findViewById(R.id.sappName)
            val abouttext: TextView? = v?.findViewById(R.id.sappAboutText)
            // The type and license views are never looked up here, so setTypeText has no visible
            // effect on instances built by this method.
            val typetext = null
            val licensetext = null
            val enterText: TextView? = v?.findViewById(R.id.sappEnterBtn)
            val shareText: View? = v?.findViewById(R.id.sappShareBtn)
            return AboutView(iconView = icon, nameView = name,
                aboutTextView = abouttext, typeView = typetext,
                licenseTextView = licensetext, enterButton = enterText,
                shareButton = shareText)
        }
    }

}
