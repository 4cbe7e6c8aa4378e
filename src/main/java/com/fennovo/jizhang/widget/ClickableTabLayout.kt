/*
 * Tab layout that passes the text of any tab made through newTab to one optional click callback
 * and swallows long clicks on those tabs. The callback is read at click time, so changing it also
 * affects existing tabs.
 */
package com.fennovo.jizhang.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

open class ClickableTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    private var itemClickCallback: ((CharSequence?) -> Unit)? = null

    override fun newTab(): Tab {
        val tab = super.newTab()
        tab.view.setOnClickListener {
            itemClickCallback?.invoke(tab.text)
        }
        // Consumes long presses so they trigger nothing further.
        tab.view.setOnLongClickListener(ConsumeLongClick)
        return tab
    }

    fun setItemClickCallback(callback: ((CharSequence?) -> Unit)?) {
        itemClickCallback = callback
    }
}
