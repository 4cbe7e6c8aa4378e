/*
 * Shows each AssetsAddField as a data-bound row with an editable value. At bind time the holder
 * makes the row and its input clickable and editable only when the item is enabled. Tapping an
 * enabled row shows the soft keyboard and puts the cursor after the existing text. Binding an
 * enabled, required field does the same after a short delay.
 */
package com.fennovo.jizhang.assets.add

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.jizhang.databinding.SkAppletAssetsAddDetailItemBinding

class AssetsAddDetailAdapter(val context: Context) : BaseRecycleViewAdapter<AssetsAddField>(context) {

    override fun createHolder(group: ViewGroup, viewType: Int): BaseRecycleViewHolder<AssetsAddField> {
        val binding = SkAppletAssetsAddDetailItemBinding.inflate(inflater, group, false)
        return DetailItemViewHolder(binding)
    }

    class DetailItemViewHolder(val binding: SkAppletAssetsAddDetailItemBinding) :
        BaseRecycleViewHolder<AssetsAddField>(binding.root) {

        init {
            binding.root.setOnClickListener {
                if (binding.item?.enabled == true) {
                    KeyboardUtils.showSoftInput(binding.value)
                    moveCursorToEnd()
                }
            }
        }

        private fun moveCursorToEnd() {
            // Rows with no bound item and disabled inputs are skipped; for a value of "120" the
            // cursor lands at index 3.
            binding.item ?: return
            binding.value.apply {
                if (isEnabled) {
                    setSelection(text.length)
                }
            }
        }

        override fun bind(item: AssetsAddField?) {
            binding.item = item
            binding.root.isClickable = item != null && item.enabled
            binding.value.isEnabled = item != null && item.enabled
            binding.value.filters = item?.getInputFilters()
            if (item?.enabled == true && item.required) {
                // The request runs 150 ms after binding rather than at once; each enabled required
                // field that is bound schedules its own request.
                binding.value.postDelayed({
                    KeyboardUtils.showSoftInput(binding.value)
                    moveCursorToEnd()
                }, 150)
            }
        }


    }
}
