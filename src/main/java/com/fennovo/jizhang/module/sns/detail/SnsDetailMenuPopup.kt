/*
 * Shows the post detail menu popup, with a top option, a right-hand action labelled from
 * rightText, an optional delete entry and a cancel entry, each forwarded to one
 * MenuActionListener. Construction inflates the layout and adds a transparent overlay to the host
 * Activity's content view; a tap on it removes the overlay and dismisses. Unlike the sort popup,
 * showAtLocation sets the window alpha to 1.0, so the background is not dimmed. onDismiss restores
 * the alpha and removes the overlay.
 */
package com.fennovo.jizhang.module.sns.detail

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.widget.TriangleDrawable

class SnsDetailMenuPopup(
    val context: Context?,
    private var rightText: String,
    private var showDelete: Boolean
) : PopupWindow(context), PopupWindow.OnDismissListener, View.OnClickListener {

    var listener: MenuActionListener? = null

    private var overlayRoot: View? = null

    init {
        val contentView = View.inflate(context, R.layout.sk_sns_detail_menu, null)
        setContentView(contentView)

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        // The tip view under menu_tips gets a black triangle background.
        contentView.findViewById<View>(R.id.menu_tips)
            ?.setBackgroundDrawable(TriangleDrawable(13, Color.BLACK))

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener(this)

        //外罩
        addOverlay(context as Activity?)

        contentView.findViewById<View>(R.id.sort_hot)
            ?.setOnClickListener(this)
        contentView.findViewById<View>(R.id.sort_time)
            ?.setOnClickListener(this)
        // This handler and the ones below only notify the listener; none of them calls dismiss.
        contentView.findViewById<View>(R.id.menu_cancel)
            ?.setOnClickListener {
                listener?.onCancelClick()
            }

        contentView.findViewById<TextView>(R.id.sk_menu_btn_tip)
            ?.setOnClickListener {
                listener?.onTopOptionClick()
            }
        // rightText is applied only here, so assigning the property later does not change the
        // label.
        contentView.findViewById<TextView>(R.id.menu_follow)
            ?.let {
                it.text = rightText
                it.setOnClickListener {
                    listener?.onRightTextClick()
                }
            }

        // When showDelete is false, the entry is GONE and takes no space, but its click handler is
        // still attached.
        contentView.findViewById<View>(R.id.menu_delete)
            ?.let {
                it.visibility = if (showDelete) View.VISIBLE else View.GONE
                it.setOnClickListener {
                    listener?.onDeleteClick()
                }
            }
    }

    override fun onClick(v: View?) {

    }

    /**
     * Same window handling as the sort popup: exactly 1f clears FLAG_DIM_BEHIND, and any other
     * value adds it.
     */
    private fun setActivityAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        if (bgAlpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        activity.window.attributes = lp
    }

    /**
     * The overlay is attached at construction, so it lies over the content view even before the
     * popup is shown.
     */
    private fun addOverlay(activity: Activity?) {
        val rootView = activity?.findViewById<View>(android.R.id.content) as ViewGroup?

        if (context != null) {
            val layout = FrameLayout(context)
            layout.setOnClickListener {
                rootView?.removeView(it)
                dismiss()
            }
            overlayRoot = layout
            rootView?.addView(layout)
        }
    }


    /**
     * Runs after any dismissal and removes the overlay if the overlay tap has not already done so.
     */
    override fun onDismiss() {
        if (context != null
            || context is Activity
        ) {
            setActivityAlpha(context as Activity, 1.0f)
            val overlay = overlayRoot
            if (overlay != null) {
                val rootView =
                    (context as Activity).findViewById<View>(android.R.id.content) as ViewGroup?
                rootView?.removeView(overlay)
            }
        }

    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)

        if (context != null
            || context is Activity
        ) {
            // Passing 1.0f clears the dim flag, so the window stays fully opaque while the menu is
            // showing.
            setActivityAlpha(context as Activity, 1.0f)
        }
    }

    interface MenuActionListener {
        fun onTopOptionClick()
        fun onRightTextClick()
        fun onCancelClick()

        fun onDeleteClick()
    }
}
