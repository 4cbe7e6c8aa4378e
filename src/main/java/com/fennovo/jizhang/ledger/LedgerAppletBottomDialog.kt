/*
 * Bottom sheet dialog showing a vertical list of text items separated by 1-pixel dividers, plus a
 * cancel button. Callers build it with create, pass items and an ItemListener through setItems,
 * then show it. A tap on an item reports that item's tag, a tap on cancel reports onCancelClick,
 * and either tap dismisses the dialog. Items may be set before the view exists, so the list is
 * built again once the activity is created.
 */
package com.fennovo.jizhang.ledger

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class LedgerAppletBottomDialog : SkBaseSimpleDialog(), View.OnClickListener {

    private var itemContainer: LinearLayout? = null
    private var items: List<Item>? = null
    private var listener: ItemListener? = null

    override fun initView(dialog: Dialog) {
        itemContainer = dialog.findViewById(R.id.dialog_item_container)
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
    }

    /**
     * Returns this so calls can be chained; if the view is not built yet, refreshItems finds no
     * container and onActivityCreated fills the list later.
     */
    fun setItems(itemList: List<Item>, listener: ItemListener?): LedgerAppletBottomDialog {
        this.items = itemList
        this.listener = listener
        refreshItems()
        return this
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutResId(): Int? {
        return R.layout.fragment_sapp_ledger_bottom_dialog
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getThemeResId(): Int {
        return R.style.Theme_Account_Dialog
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshItems()
    }

    private fun refreshItems() {
        // Each item is followed by a divider, and the trailing divider is dropped when there are
        // more than two children: three items give six views, and removing index 5 leaves five.
        itemContainer?.removeAllViews()
        items?.forEach {
            itemContainer?.addView(createItemView(it))
            itemContainer?.addView(createDivider())
        }
        val childCount = itemContainer?.childCount ?: 0
        if (childCount > 2) {
            itemContainer?.removeViewAt(childCount - 1)
        }
    }

    private fun createItemView(item: Item): View {
        val context = context
        val view = TextView(context)
        // The height is 48dp converted to pixels; the bare float passed to setTextSize below is
        // read as sp.
        view.setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(48)
            )
        )
        view.gravity = Gravity.CENTER
        view.text = item.label
        view.setTextColor(ContextCompat.getColor(view.context, R.color.text_gray_3b3b3b))
        view.setTextSize(13F)
        view.setBackgroundResource(R.drawable.sapp_item_bg_selector)
        // The tag carries the item's key back to onClick, so an item with a null tag does nothing
        // when tapped.
        view.tag = item.tag
        view.setOnClickListener(this)
        return view
    }

    private fun createDivider(): View {
        val view = View(context)
        view.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.sapp_line_color
            )
        )
        return view

    }

    override fun onClick(v: View?) {
        // Item views get no id, so only the cancel button matches here, and every other click is
        // routed by its tag.
        if (v?.id == R.id.tv_cancel) {
            listener?.onCancelClick()
            dismissAllowingStateLoss()
        } else {
            v?.tag?.let {
                if (it is String) {
                    listener?.onItemSelected(it)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    interface ItemListener {
        fun onItemSelected(key: String?)
        fun onCancelClick()
    }

    /**
     * label is the text shown in the list; tag is the key passed to onItemSelected.
     */
    class Item(val label: String?, val tag: String?)

    companion object {
        fun create(): LedgerAppletBottomDialog {
            return LedgerAppletBottomDialog()
        }
    }
}
