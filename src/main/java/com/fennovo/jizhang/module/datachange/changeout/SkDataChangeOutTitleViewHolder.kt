/*
 * Header row of the data-change-out list that only wires clicks: a tap on the image view calls
 * onAddClick and a tap on the text view calls onHeaderClick on the optional listener. bind does
 * nothing, so the row's look comes entirely from its layout.
 */
package com.fennovo.jizhang.module.datachange.changeout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkDataChangeOutTitleBinding

class SkDataChangeOutTitleViewHolder constructor(private val dataBinding: SkDataChangeOutTitleBinding,
                                                 private val listener: SkDataChangeOutAdapter.ItemActionListener?) :
    BaseRecycleViewHolder<ChangeOutItem>(dataBinding.root) {


    fun getListener(): SkDataChangeOutAdapter.ItemActionListener? {
        return listener
    }

    init {
        // The listener is read at click time, and a null listener makes both taps do nothing.
        dataBinding.imageView.setOnClickListener {
            getListener()?.onAddClick()
        }
        dataBinding.textView.setOnClickListener {
            getListener()?.onHeaderClick()
        }
    }

    override fun bind(item: ChangeOutItem?) {

    }

    /**
     * Inflates without attaching to the parent because the RecyclerView attaches the view itself.
     */
    companion object TitleViewHolderFactory {
        fun create(layoutInflater: LayoutInflater,
                   parent: ViewGroup?,
                   listener: SkDataChangeOutAdapter.ItemActionListener?): SkDataChangeOutTitleViewHolder {
            return SkDataChangeOutTitleViewHolder(SkDataChangeOutTitleBinding.inflate(layoutInflater,
                                                                                      parent,
                                                                                      false), listener)
        }
    }
}
