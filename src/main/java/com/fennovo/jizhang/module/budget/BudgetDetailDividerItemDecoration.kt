/*
 * Horizontal divider decoration that gives the first adapter item neither a divider nor spacing,
 * while the other items get the base class's divider.
 */
package com.fennovo.jizhang.module.budget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class BudgetDetailDividerItemDecoration(builder: HorizontalDividerItemDecoration.Builder) : HorizontalDividerItemDecoration(builder) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Returning before super leaves outRect untouched, so item 0 gets no offset; other
        // positions take the divider offset from the base class.
        if(parent.getChildAdapterPosition(view) == 0)
            return

        super.getItemOffsets(outRect, view, parent, state)
    }

    class Builder(context: Context) : HorizontalDividerItemDecoration.Builder(context) {

        override fun build(): HorizontalDividerItemDecoration {
            // Set at build time, so every decoration this builder makes hides the divider at
            // position 0.
            visibilityProvider(object : FlexibleDividerDecoration.VisibilityProvider {
                // the first item gets no divider
                override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
                    return position == 0
                }
            })
            return BudgetDetailDividerItemDecoration(this)
        }
    }
}
