/*
 * Shows VIP price options in a horizontal list inside a full-width, bottom-anchored dialog, and
 * shows the selected option's price, original price and discount. The option list and the
 * selection flags come from the activity-scoped MyVIPViewModel, so the dialog sees the same
 * selection state as anything else in that activity using the view model. onCreateView inflates
 * the binding and passes the listener to it as handler. onActivityCreated then wires up the close
 * icon, the adapter, the price-index observer and the first price bind. Tapping an option changes
 * the flags on the shared items, and bindPrice reads the result back through getSelectedPrice.
 */
package com.fennovo.jizhang.module.vipnew

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMyVipPriceListDialogBinding
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class MyVIPPriceListDialog :SkBaseSimpleDialog() {

    companion object Factory{
        fun  create() : MyVIPPriceListDialog{
            return MyVIPPriceListDialog()
        }
    }

    private lateinit var mBinding:SkMyVipPriceListDialogBinding
    /**
     * Stays null unless setListener runs before onCreateView, because the binding's handler is set
     * only there.
     */
    private  var  listener:VipNewView? = null
    private lateinit  var mAdapter:MyVIPPriceAdapter
    /**
     * Taken from the hosting activity's view model store, so selection changes made here reach
     * other users of that instance.
     */
    private  val  mViewModel:MyVIPViewModel  by  activityViewModels()

    override fun isCanceledOnTouchOutside(): Boolean {
        return  true
    }

    override fun getGravity(): Int  = Gravity.BOTTOM

    override fun getLayoutResId():Int? = null

    override fun getAnimationsResId(): Int? = R.style.SkBottomDialogAnimation

    override fun getWidth(): Int  = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Returns this so the call can be chained after create(), and it must be called before the
     * view is created.
     */
    fun  setListener(listener:VipNewView):MyVIPPriceListDialog{
        this.listener = listener
        return  this
    }

    override fun initView(dialog: Dialog) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let { applyWindowParams(it) }
        mBinding.closeIcon.setOnClickListener{dismissAllowingStateLoss()}
        mBinding.rvPriceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Only showGroup is overridden; the other actions fall back to NoOpVipActionListener.
        mAdapter = MyVIPPriceAdapter(requireContext(), object:NoOpVipActionListener(){
            override fun showGroup(price: VipItem.PriceOption, position:Int) {
                // Index of the option that was selected before, or -1 when there is no group, no
                // items or no selected item. For example, with A selected at 0 and B tapped at 1,
                // A is cleared and row 0 is refreshed, then B is selected and row 1 is refreshed.
                val last = mViewModel.getVipGroup()?.items?.indexOfFirst { it.isSelected() }?:-1
                // The earlier option, if any, is unselected and the tapped one is marked selected,
                // so exactly one stays selected.
                if(last >= 0 ){
                    mViewModel.getVipGroup()?.items?.get(last)?.setSelected(false)
                    mAdapter.notifyItemChanged(last)
                }
                price.setSelected(true)
                bindPrice()
                mAdapter.notifyItemChanged(position)
            }
        })
        mBinding.rvPriceList.adapter = mAdapter
        // With no item animator, notifyItemChanged redraws the row without the default change
        // animation.
        mBinding.rvPriceList.itemAnimator = null
        mAdapter.setItems(mViewModel.getVipGroup()?.items)
        // Reloads the list only when the index becomes -1 and ignores every other value.
        mViewModel.getPriceIndexLiveData().observe(viewLifecycleOwner,  Observer<Int?>{
            if(it == -1){
                mAdapter.setItems(mViewModel.getVipGroup()?.items)
            }
        })
        bindPrice()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       mBinding =  SkMyVipPriceListDialogBinding.inflate(inflater , container, false)
        mBinding.setHandler(listener)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Fills the price area from the selected option. It shows a "--" placeholder and disables pay
     * when there is no selection, when the selection has index 0, or when the selection has no
     * innovate price.
     */
    private  fun  bindPrice(){
        mBinding.tvPriceAction.text = mViewModel.priceActionText
        mViewModel.getSelectedPrice()?.apply{
            if(mViewModel.getSelectedPrice()?.index == 0||mViewModel.getSelectedPrice()?.price?.innovate == null){
                mBinding.tvPrice.text ="--"
                mBinding.tvOriginPrice.text = ""
                mBinding.llPay.isEnabled = false
                mBinding.tvPriceDiscount.visibility = View.GONE
            }else{
                mViewModel.getSelectedPrice()?.price?.innovate?.apply {
                    val currentN =  this.price ?:"--"
                    mBinding.tvPrice.text = currentN

                    val originalN = mViewModel.getSelectedPrice()?.price?.innovate?.original_price

                    mBinding.llPay.isEnabled = true
                    // The discount is the whole-number difference between the original and current
                    // price. For example, "30" and "18" give 12, which shows "￥30" and "已优惠12元". A
                    // value such as "18.8" makes toInt throw, which gives 0, so the original price
                    // is blank and the discount is hidden.
                    val offPriceInt = try {
                        if(originalN.isNullOrEmpty() ||currentN.isNullOrEmpty() || currentN == "--") 0  else originalN.toInt() - currentN.toInt()
                    } catch (e: Exception){
                        0
                    }
                    mBinding.tvOriginPrice.text = if(originalN.isNullOrEmpty()|| offPriceInt == 0) "" else "￥${originalN}"
                    mBinding.tvPriceDiscount.text = "已优惠${offPriceInt}元"
                    // The discount is also hidden when the difference is negative.
                    mBinding.tvPriceDiscount.visibility = if(offPriceInt <= 0){ View.GONE} else{View.VISIBLE}
                }
            }
        }?:apply {
            // Reached when no option is selected and gives the same disabled placeholder state as
            // index 0.
            mBinding.tvPrice.text = "--"
            mBinding.tvOriginPrice.text = ""
            mBinding.llPay.isEnabled = false
            mBinding.tvPriceDiscount.visibility = View.GONE
        }
    }

}
