/*
 * Passes a tap on a row's right icon, with its bound item, to the adapter listener's
 * onCatalogueClick; nothing happens without an item or listener.
 */
package com.fennovo.starclass.module.detail.subview

import android.view.View
import com.fennovo.starclass.databinding.ScDetailClassItemCatalogueItemBinding

class ItemMenuClickListener(private val binding: ScDetailClassItemCatalogueItemBinding,
                            private val adapter: DetailListCataloguesListAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.itemData?.let {
            adapter.listener?.onCatalogueClick(it, v)
        }
    }
}
