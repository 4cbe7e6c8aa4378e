/*
 * Shows a small popup for choosing between hot and time ordering of comments, with a check mark on
 * the current choice and an arrow toward its anchor. Construction inflates the layout, marks the
 * initial choice and already adds a transparent full-screen overlay to the host Activity's content
 * view. showAtLocation then picks the arrow and dims the window to 0.4 alpha. A tap on a sort row
 * moves the check mark, reports the choice through listener and dismisses, and onDismiss restores
 * alpha 1 and removes the overlay.
 */
package com.fennovo.jizhang.module.sns.detail

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.fennovo.jizhang.R
import com.fennovo.jizhang.widget.TriangleDrawable

class CommentSortPopup(val context: Context?, private var sortBy: CommentSortBy?) :
    PopupWindow(context), PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Receives the chosen order just before the popup dismisses; when it is null a tap still moves
     * the mark and closes the popup.
     */
    var listener: SortListener? = null

    private var hotCheck: View? = null
    private var timeCheck: View? = null
    private var upArrow: View? = null
    private var downArrow: View? = null
    private var overlayLayout: View? = null

    init {
        val contentView = View.inflate(context, R.layout.sk_sns_detail_comment_sort, null)
        setContentView(contentView)

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        upArrow = contentView.findViewById(R.id.arrow_up)
        downArrow = contentView.findViewById(R.id.arrow_down)

        // Both arrows get a white triangle background so they match the popup body; which one is
        // visible is decided only in showAtLocation.
        upArrow?.setBackgroundDrawable(TriangleDrawable(12, Color.WHITE))
        downArrow?.setBackgroundDrawable(TriangleDrawable(13, Color.WHITE))

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener(this)

        //外罩
        addOverlay(context as Activity?)

        contentView.findViewById<View>(R.id.sort_hot)
            ?.setOnClickListener(this)
        contentView.findViewById<View>(R.id.sort_time)
            ?.setOnClickListener(this)

        hotCheck = contentView.findViewById<View>(R.id.sort_hot_check)
        timeCheck = contentView.findViewById<View>(R.id.sort_time_check)

        // Any value other than BY_TIME, null included, starts with the hot row checked; the
        // unchecked mark is INVISIBLE, so it still keeps its layout space.
        if (sortBy == CommentSortBy.BY_TIME) {
            hotCheck?.visibility = View.INVISIBLE
            timeCheck?.visibility = View.VISIBLE
        } else {
            hotCheck?.visibility = View.VISIBLE
            timeCheck?.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View?) {
        // Clicks from any view other than the two sort rows match no branch and do nothing.
        when (v?.id) {
            R.id.sort_hot -> {
                hotCheck?.visibility = View.VISIBLE
                timeCheck?.visibility = View.GONE
                listener?.onSortSelected(CommentSortBy.BY_HOT)
                dismiss()
            }
            R.id.sort_time -> {
                hotCheck?.visibility = View.GONE
                timeCheck?.visibility = View.VISIBLE
                listener?.onSortSelected(CommentSortBy.BY_TIME)
                dismiss()
            }
        }
    }

    /**
     * Changes the alpha of the whole Activity window. Exactly 1f clears FLAG_DIM_BEHIND and any
     * other value adds it, so 0.4f from showAtLocation fades and dims the window while 1.0f from
     * onDismiss restores it. Assigning attributes back at the end is what applies the change.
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
     * Covers the content view with an empty FrameLayout that takes the touches; tapping it removes
     * the overlay and calls dismiss, which then also runs onDismiss. If activity is null, the
     * layout is built but never attached.
     */
    private fun addOverlay(activity: Activity?) {
        val rootView = activity?.findViewById<View>(android.R.id.content) as ViewGroup?

        if (context != null) {
            val layout = FrameLayout(context)
            layout.setOnClickListener {
                rootView?.removeView(it)
                dismiss()
            }
            overlayLayout = layout
            rootView?.addView(layout)
        }
    }

    /**
     * Runs on every dismissal, including one from the overlay tap; the second removeView then
     * finds no such child and leaves the content view unchanged.
     */
    override fun onDismiss() {
        if (context != null
            || context is Activity
        ) {
            setActivityAlpha(context as Activity, 1.0f)
            val overlay = overlayLayout
            if (overlay != null) {
                val rootView =
                    (context as Activity).findViewById<View>(android.R.id.content) as ViewGroup?
                rootView?.removeView(overlay)
            }
        }

    }

    /**
     * Gravity.TOP shows the up arrow and hides the down one, while any other value, for example
     * Gravity.BOTTOM, shows the down arrow. The test is an exact match, so TOP combined with
     * another flag takes the else branch.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (gravity == Gravity.TOP) {
            downArrow?.visibility = View.GONE
            upArrow?.visibility = View.VISIBLE
        } else {
            upArrow?.visibility = View.GONE
            downArrow?.visibility = View.VISIBLE
        }

        if (context != null
            || context is Activity
        ) {
            setActivityAlpha(context as Activity, 0.4f)
        }
    }

    interface SortListener {
        fun onSortSelected(sortBy: CommentSortBy)
    }
}
