/*
 * Rotates purchase notices through three reused item views in a ViewFlipper. start fills the list,
 * inflates three children bound to the first three entries, then moves showIndex to a random
 * entry. Each showNext rebinds the child that comes after the displayed one with the next entry,
 * wrapping around the list. Subclasses can change the entries, the item layout and the suffix text
 * through the open methods.
 */
package com.fennovo.jizhang.module.vip.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import com.fennovo.jizhang.R

import java.util.Random

open class VipActivityRollView(context: Context?, attrs: AttributeSet?) :
    ViewFlipper(context, attrs) {

    var list: MutableList<RollItem> = mutableListOf()
    var showIndex: Int = 0

    class RollItem(
        val name: String,
        val iconResId: Int
    )

    open fun isPurchaseTextEnabled(): Boolean {
        return true
    }

    open fun populateList() {
        list = ArrayList<RollItem>().apply {
            add(RollItem("细*昨", R.drawable.ic_text_number_1))
            add(RollItem("流*阻", R.drawable.ic_text_number_2))
            add(RollItem("土**踪", R.drawable.ic_text_number_3))
            add(RollItem("尘**自", R.drawable.ic_text_number_4))
            add(RollItem("二****子", R.drawable.ic_text_number_5))
            add(RollItem("分****缀", R.drawable.ic_text_number_6))
            add(RollItem("色***坠", R.drawable.ic_text_number_7))
            add(RollItem("碎***转", R.drawable.ic_text_number_8))
            add(RollItem("萍**住", R.drawable.ic_text_number_9))
            add(RollItem("池**主", R.drawable.ic_text_number_10))
        }
    }

    open fun getItemLayoutResId(): Int {
        return R.layout.view_vip_activity_roll_item
    }

    fun start() {
        populateList()
        addItemView()
        addItemView()
        addItemView()
        // Random().nextInt throws on an empty list, so populateList must add at least one entry.
        showIndex = Random().nextInt(list.size)
    }

    private fun addItemView() {
        val view = View.inflate(context, getItemLayoutResId(), null)
        bindItem(view)
        addView(view)
    }

    private fun bindItem(view: View) {
        // Wraps showIndex so the list is cycled without end; with ten entries, index 10 becomes 0.
        if (showIndex >= list.size) {
            showIndex = 0
        }

        val rollHead: ImageView = view.findViewById(R.id.rollViewItemIcon)
        val rollTvPhone: TextView = view.findViewById(R.id.rollViewItemText)

        val rollItem = list[showIndex]
        val rollItemIconResId = rollItem.iconResId
        val rollItemName = rollItem.name

        rollHead.setImageResource(rollItemIconResId)
        rollTvPhone.text = rollItemName + getText()

        showIndex++
    }

    open fun getText(): String {
        return if (isPurchaseTextEnabled()) " 刚刚抢购了特价VIP" else ""
    }

    override fun showNext() {
        super.showNext()

        // After the flip, the child following the displayed one is rebound; with three children,
        // showing child 2 rebinds child 0, so the view about to appear gets new content while the
        // visible one stays unchanged.
        var displayChild = displayedChild + 1
        if (displayChild >= childCount) {
            displayChild = 0
        } else if (displayChild < 0) {
            displayChild = childCount - 1
        }
        bindItem(getChildAt(displayChild))
    }
}
