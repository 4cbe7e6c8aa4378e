/*
 * Row for one detail item with a single value field. bind stores the item in the binding and then
 * sets whether the field is enabled and which input filters it uses. Tapping the row, or a delayed
 * call from the adapter, opens the keyboard with the cursor at the end. The IME Done action calls
 * the callback's onAddComplete, which starts the fragment's submit.
 */
package com.fennovo.assets.manager.app.module.add

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface
import com.fennovo.assets.manager.app.databinding.SharkAssetsAddDetailItemBinding
import com.fennovo.common.utils.KeyboardUtils

class SharkAssetsAddDetailListViewHolder(
        val mBinding: SharkAssetsAddDetailItemBinding,
        val callback: AddCompleteListener?
): SharkAssetsListBaseViewHolder<AddDetailItemInterface>(mBinding.root) {
    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, callback: AddCompleteListener?): SharkAssetsAddDetailListViewHolder {
            val binding = SharkAssetsAddDetailItemBinding.inflate(layoutInflater, group, false)
            return SharkAssetsAddDetailListViewHolder(binding, callback)
        }
    }

    init {
        mBinding.root.setOnClickListener {
            // A click before bind has set the item would throw here.
            val item = mBinding.addDetailItem!!
            // A non-editable row ignores taps, so no keyboard opens.
            if (item.isNotEditable()) return@setOnClickListener

            KeyboardUtils.showKeyboard(mBinding.value)
            moveCursorToEnd()
        }

        mBinding.value.setOnEditorActionListener { v, actionId, event ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                callback?.onAddComplete()
            }
            // Returning false leaves the Done action to the default editor handling as well.
            return@setOnEditorActionListener false
        }
    }

    private fun updateEditableState() {
        val item = mBinding.addDetailItem ?: return
        // A disabled field takes no focus or typing. moveCursorToEnd checks this state too.
        mBinding.value.isEnabled = !item.isNotEditable()
    }

    private fun applyInputFilters() {
        val item = mBinding.addDetailItem ?: return
        mBinding.value.filters = item.getInputFilter()
    }

    override fun bind(t: AddDetailItemInterface) {
        // The item must be set first, because both helpers below read it back from the binding and
        // return early when it is null.
        mBinding.addDetailItem = t
        updateEditableState()
        applyInputFilters()
    }

    fun showKeyboardDelayed() {
        // The 150 ms delay gives the row time to be laid out and attached before the keyboard is
        // requested. Posting through the view runs the request on its UI thread.
        mBinding.value.postDelayed(object : Runnable {
            override fun run() {
                KeyboardUtils.showKeyboard(mBinding.value)
                moveCursorToEnd()
            }
        }, 150)
    }

    private fun moveCursorToEnd() {
        val item = mBinding.addDetailItem ?: return
        // The cursor is moved only when the field is enabled. Setting the selection to the text
        // length puts it after the last character, so for "12.5" the selection is 4.
        if (mBinding.value.isEnabled) {
            mBinding.value.setSelection(mBinding.value.text.length)
        }
    }
}
