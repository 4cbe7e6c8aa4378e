/*
 * Shows a transparent popup with a comment action bar (left, right, close and an optional extra
 * button) and forwards each tap to an ActionListener. Construction inflates the layout, paints the
 * triangle pointer and adds an empty FrameLayout over the activity's content view. Tapping that
 * overlay removes it and dismisses the popup. Showing and dismissing both restore the activity
 * window to full opacity, and dismissal removes the overlay again. The init cast requires the
 * context to be an Activity or null.
 */
package com.fennovo.jizhang.module.sns.comment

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
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.TriangleDrawable

class CommentActionPopup(
    val context: Context?,
    private val rightText: String,
    private val showExtraAction: Boolean
) : PopupWindow(context), PopupWindow.OnDismissListener, View.OnClickListener {

    interface ActionListener {
        fun onCloseClick()
        fun onLeftClick()
        fun onRightClick()
        fun onExtraClick()
    }

    /**
     * Overlay added to the activity's content view while the popup exists; tapping it closes the
     * popup. It stays null when the context is null.
     */
    private var dimLayout: View? = null

    /**
     * Receives the close, left, right and extra callbacks; while null, those taps are ignored.
     */
    var listener: ActionListener? = null

    init {
        contentView = View.inflate(context, R.layout.aljz_client_comment_action_popup, null)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val triangle: View? = contentView?.findViewById(R.id.triangle)
        // 13 and black are passed straight to TriangleDrawable for the pointer view, if the layout
        // has one.
        triangle?.setBackgroundDrawable(TriangleDrawable(13, Color.BLACK))

        // Transparent background, so only the inflated layout is visible around the bar.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener(this)
        // The overlay is attached at construction, before any show call, so it is present as soon
        // as the popup object exists.
        attachDimLayout(context as Activity?)
        bindActionButtons()
    }

    private fun bindActionButtons() {
        // Both containers are routed to this popup's own onClick; the left and right callbacks are
        // fired from left_text and right_text instead.
        contentView?.findViewById<View>(R.id.left_container)?.setOnClickListener(this)
        contentView?.findViewById<View>(R.id.right_container)?.setOnClickListener(this)
        contentView?.findViewById<View>(R.id.close_btn)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onCloseClick()
            }
        })
        contentView?.findViewById<TextView>(R.id.left_text)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onLeftClick()
            }
        })
        // The right label comes from the constructor, so each popup instance has one fixed right
        // action text.
        contentView?.findViewById<TextView>(R.id.right_text)?.let {
            it.text = rightText
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onRightClick()
                }
            })
        }
        // With showExtraAction false the extra button is GONE, but the click listener below is
        // still attached.
        contentView?.findViewById<View>(R.id.extra_container)?.let {
            it.visibility = if (showExtraAction) View.VISIBLE else View.GONE
        }
        contentView?.findViewById<View>(R.id.extra_container)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onExtraClick()
            }
        })
    }

    /**
     * Writes alpha into the window attributes and toggles FLAG_DIM_BEHIND: exactly 1f clears the
     * flag, any other value adds it. The attributes are assigned back because changing the copy
     * alone is not applied to the window.
     */
    private fun setWindowAlpha(activity: Activity, alpha: Float) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = alpha
        if (alpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = lp
    }

    private fun attachDimLayout(activity: Activity?) {
        val decorView = activity?.findViewById<ViewGroup>(android.R.id.content)
        context?.let {
            dimLayout = FrameLayout(it)
            dimLayout?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Removes the tapped overlay itself before dismissing; the second removal in
                    // onDismiss then finds no child and changes nothing.
                    decorView?.removeView(v)
                    dismiss()
                }
            })
        }
        decorView?.addView(dimLayout)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (context != null || context is Activity) {
            // Keeps the host window at full opacity after showing instead of dimming it.
            setWindowAlpha(context as Activity, 1f)
        }
    }

    /**
     * Undoes what construction and show set up: opacity back to 1 and the overlay taken out, so it
     * stops catching taps after the popup closes.
     */
    override fun onDismiss() {
        if (context != null || context is Activity) {
            setWindowAlpha(context as Activity, 1f);

            if (dimLayout != null) {
                val decorView =
                    (context as Activity).findViewById<ViewGroup>(android.R.id.content)
                decorView?.removeView(dimLayout)
            }
        }
    }

    override fun onClick(v: View?) {
    }
}
