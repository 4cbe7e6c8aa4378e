/*
 * Bottom-sheet style dialog that lists one full-width row per menu item, with dividers between
 * rows and a cancel button. The caller passes items and a listener through showItems. Rows are
 * built by refreshItems whenever a container exists: after showItems and again in
 * onActivityCreated. A row tap sends the row's action to the listener. Cancel calls onCancel2.
 * Both paths then dismiss the dialog.
 */
package com.fennovo.jizhang.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class SkAppletBottomDialog : SkBaseSimpleDialog(), View.OnClickListener {

    companion object {
        fun newInstance() = SkAppletBottomDialog()
    }

    private var container: LinearLayout? = null

    /**
     * The items and listener live only in these fields, set through showItems.
     */
    private var items: List<MenuItem2>? = null
    private var listener: Listener? = null

    override fun getLayoutResId(): Int? {
        return R.layout.sapp_dialog_bottom
    }

    override fun getWidth(): Int {
        return LinearLayout.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getThemeResId(): Int {
        return R.style.Sapp_BottomDialogTheme
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Returns this, so newInstance().showItems(...) can be chained. If the view is not created
     * yet, the refresh does nothing because the container is null.
     */
    fun showItems(itemList: List<MenuItem2>, listener: Listener?): SkAppletBottomDialog {
        this.items = itemList
        this.listener = listener
        refreshItems()
        return this
    }

    override fun initView(dialog: Dialog) {
        container = dialog.findViewById(R.id.container)
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds the rows once initView has found the container, so items given before show still
        // appear.
        refreshItems()
    }

    /**
     * Clears the container, adds an item and a divider for each entry, then removes the last
     * child. Three items give six children, and removing index 5 leaves five. An empty list leaves
     * none, and nothing is removed.
     */
    private fun refreshItems() {
        container?.removeAllViews()

        items?.forEach { item ->
            container?.addView(createItemView(item))
            container?.addView(createDivider())
        }

        // remove last divider
        if ((container?.childCount ?: 0) > 0) {
            container?.removeViewAt((container?.childCount ?: 1) - 1)
        }
    }

    private fun createItemView(item: MenuItem2): TextView {
        return TextView(context).apply {
            // Each row is full width and 48dp high, converted to pixels by DensityUtils.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(48),
            )

            gravity = Gravity.CENTER
            text = item.label

            setTextColor(ContextCompat.getColor(context, R.color.sapp_text_color_1))
            textSize = 13f

            setBackgroundResource(R.drawable.sapp_item_bg_selector)

            // onClick reads the action back from this tag. An item with a null action gets no
            // String tag, so tapping it does nothing.
            tag = item.action
            setOnClickListener(this@SkAppletBottomDialog)
        }
    }

    private fun createDivider(): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1,
            )
            setBackgroundColor(ContextCompat.getColor(context, R.color.sapp_line_color))
        }
    }

    override fun onClick(v: View?) {
        // Cancel is matched by id before any tag check. dismissAllowingStateLoss also dismisses
        // after the host's state has been saved.
        if (v?.id == R.id.tv_cancel) {
            listener?.onCancel2()
            dismissAllowingStateLoss()
        } else if (v?.tag is String) {
            listener?.onItemSelected(v.tag as String)
            dismissAllowingStateLoss()
        }
    }

    class MenuItem2(val label: String?, val action: String?)

    interface Listener {
        fun onItemSelected(action: String?)
        fun onCancel2()
    }
}
