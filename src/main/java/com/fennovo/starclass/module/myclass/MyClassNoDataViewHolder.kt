/*
 * Shows a no-data row. create inflates the layout without attaching it, so RecyclerView can add
 * the view itself. bind only hands the section, possibly null, to the layout's data binding
 * variable.
 */
package com.fennovo.starclass.module.myclass

import android.view.LayoutInflater
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScMyClassNoDataViewBinding

class MyClassNoDataViewHolder constructor(private val mBinding: ScMyClassNoDataViewBinding) :
    BaseRecycleViewHolder<MyClassSection>(mBinding.root) {

    override fun bind(item: MyClassSection?) {
        mBinding.item = item
    }

    companion object {
        /**
         * 构造 MyClassNoDataViewHolder
         * @param parent ViewGroup
         * @return MyClassNoDataViewHolder
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): MyClassNoDataViewHolder {
            val binding: ScMyClassNoDataViewBinding =
                ScMyClassNoDataViewBinding.inflate(layoutInflater, parent, false)
            return MyClassNoDataViewHolder(binding)
        }
    }
}
