/*
 * Installs a GridLayoutManager span-size lookup that asks a SpanSizeProvider for each position,
 * passing the manager's span count. If either argument is null, nothing changes.
 */
package com.fennovo.jizhang.widget

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeManager {
    interface SpanSizeProvider {
        fun getSpanSize(position: Int, spanCount: Int): Int
    }

    companion object {
        fun manageSpanSize(manager : GridLayoutManager?, provider: SpanSizeProvider?){
            if (manager != null && provider != null) {
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // spanCount is read on every lookup, so a later change to the span count
                        // reaches the provider.
                        return provider.getSpanSize(position, manager.spanCount)
                    }
                }
            }
        }
    }
}
