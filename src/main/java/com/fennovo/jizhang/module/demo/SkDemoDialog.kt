/*
 * Shows a bottom-anchored, full-width dialog with a title, a description and an icon. Tapping the
 * content area dismisses it and then runs a confirm callback, while the close view only dismisses
 * it. Callers chain create().setContent(...) before show. setContent only stores the values, and
 * onActivityCreated copies them into the views that initView looked up. Side margins are set when
 * the views are initialized and again on each configuration change, and they are wider on foldable
 * displays.
 */
package com.fennovo.jizhang.module.demo

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class SkDemoDialog : SkBaseSimpleDialog() {

    companion object {
        fun create(): SkDemoDialog {
            return SkDemoDialog()
        }
    }

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var iconView: ImageView? = null
    private var contentView: View? = null
    private var closeView: View? = null
    /**
     * A null value makes a content tap just dismiss the dialog.
     */
    private var confirmCallback: (() -> Unit)? = null

    /**
     * These are held until onActivityCreated; a null value leaves the layout's own text or image
     * unchanged.
     */
    private var title: String? = null
    private var desc: String? = null
    private var iconRes: Int? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sk_dialog_demo_detail
    }

    override fun getAnimationsResId(): Int? {
        return R.style.Animation_MaterialComponents_BottomSheetDialog_Fade
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Returns this so the call can be chained after create().
     */
    fun setContent(title: String, desc: String, @DrawableRes iconRes: Int, callback: (() -> Unit)?) : SkDemoDialog {
        this.title = title
        this.desc = desc
        this.iconRes = iconRes
        this.confirmCallback = callback
        return this
    }

    override fun initView(dialog: Dialog) {
        titleView = dialog.findViewById(R.id.tv_title)
        descView = dialog.findViewById(R.id.tv_desc)
        contentView = dialog.findViewById(R.id.ll_content)
        iconView = dialog.findViewById(R.id.iv_icon)
        closeView = dialog.findViewById(R.id.view_close)

        closeView?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The dialog is dismissed before the callback runs, so anything the callback opens appears
        // after this dialog is gone.
        contentView?.setOnClickListener {
            dismissAllowingStateLoss()
            confirmCallback?.invoke()
        }

        updateMargins()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        title?.let {
            titleView?.text = it
        }

        desc?.let {
            descView?.text = it
        }

        iconRes?.let {
            iconView?.setImageResource(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateMargins()
    }

    /**
     * The top margin is 17dp and the bottom is 0 in both branches. On a foldable display, with a
     * sk_fold_margin of F px, each side gets F plus dpToPx(32); otherwise each side gets
     * dpToPx(32) alone.
     */
    private fun updateMargins() {
        val verticalMargins = DensityUtils.dpToPx(17)
        val horizontalMargins = DensityUtils.dpToPx(32)
        val lp = contentView?.layoutParams as ViewGroup.MarginLayoutParams
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            // Foldable screens get an extra side margin
            val newHorizontalMargins = resources.getDimensionPixelSize(R.dimen.sk_fold_margin).plus(horizontalMargins)
            lp.setMargins(newHorizontalMargins, verticalMargins, newHorizontalMargins, 0)
        } else {
            lp.setMargins(horizontalMargins, verticalMargins, horizontalMargins, 0)
        }
    }
}
