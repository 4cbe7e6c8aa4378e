/*
 * Holds one list row for a price section, with its own horizontal MyVIPPriceAdapter of options and
 * a countdown view. The init block builds the nested list once for each holder, and bind only
 * swaps in the section's items. The listener is shared with the nested adapter, and the holder
 * calls its showAgreement when the countdown finishes.
 */
package com.fennovo.jizhang.module.vipnew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.databinding.SkMyVipItemPriceLayoutBinding

class MyVIPPriceViewHolder( private val binding: SkMyVipItemPriceLayoutBinding,private  val listener:VipNewView?):BaseRecycleViewHolder<VipItem>(binding.root), MyVIPCountDownView.CountDownFinishListener {

  companion object ViewHolderFactory{
        fun create(  group:ViewGroup?,  inflater:LayoutInflater ,listener:VipNewView?):MyVIPPriceViewHolder{
            return  MyVIPPriceViewHolder(
                SkMyVipItemPriceLayoutBinding.inflate(inflater, group, false),  listener
            )
        }
  }
    private  val  adapter:MyVIPPriceAdapter


    init {
        binding.rvPriceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = MyVIPPriceAdapter(context, listener)
        binding.rvPriceList.adapter = adapter
        binding.rvPriceList.itemAnimator = null
        binding.countDownView.setListener(this)
    }

    override fun bind(item: VipItem?) {
        val   data = item?.data
        // Data that is not a PriceSection is ignored, and the row keeps whatever it showed before.
        if(data is VipItem.PriceSection){
            binding.layoutContainer.setPadding(
                MyVIPFragment.sidePadding,0,
                MyVIPFragment.sidePadding,0)

            adapter.setItems(data.items)
            // The countdown runs only for a non-empty, selected section that is not recommended,
            // and it starts from the stored feedbackEventTime. In every other case it is hidden,
            // so a recycled row does not keep the previous section's timer.
            if(adapter.itemCount  >0 &&!data.isRecommended() && data.isSelected())
                binding.countDownView.startCountDown(MessagePreferences.getInstance().feedbackEventTime)
            else binding.countDownView.hide()
        }
    }

    override fun onFinish() {
        listener?.showAgreement()
    }
}
