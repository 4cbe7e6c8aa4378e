/*
 * Draws horizontal dividers in the currency list but skips rows of one view type. The Builder's
 * build installs a visibility provider that hides dividers there, and getItemOffsets reserves no
 * divider space for those rows, so both drawing and spacing ignore them.
 */
package com.fennovo.currency.app.module.select

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class SelectHorizontalDividerItemDecoration(builder: HorizontalDividerItemDecoration.Builder): HorizontalDividerItemDecoration(builder) {

    class Builder(context: Context) : HorizontalDividerItemDecoration.Builder(context) {

        // hides the divider for items of view type 0x7ffffffe
        private class SpecialItemPredicate : FlexibleDividerDecoration.VisibilityProvider {

            override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
                return parent.adapter?.getItemViewType(position) == 0x7fff_fffe
            }

            companion object {
                val instance = SpecialItemPredicate()
            }
        }

        /**
         * Registers the provider before constructing the decoration, so the provider is part of
         * the builder state that the constructor receives.
         */
        override fun build(): HorizontalDividerItemDecoration {
            visibilityProvider(SpecialItemPredicate.instance)
            return SelectHorizontalDividerItemDecoration(this)
        }

    }

    /**
     * For the skipped view type it returns without calling super, so outRect stays as passed in
     * and no gap is reserved. Every other row gets the parent's normal offsets.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(position)
        if (0x7fff_fffe == viewType) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
    }

}
