/*
 * Passes a tap on a catalogue row, with its bound item, to the adapter listener's
 * onCatalogueLongClick; nothing happens without an item or listener.
 */
package com.fennovo.starclass.module.detail.subview

import android.view.View
import com.fennovo.starclass.databinding.ScDetailClassItemCatalogueItemBinding

class ItemClickListener(private val binding: ScDetailClassItemCatalogueItemBinding,
                        private val adapter: DetailListCataloguesListAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.itemData?.let {
            adapter.listener?.onCatalogueLongClick(it, v)
        }
    }
}
