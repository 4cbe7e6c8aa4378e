/*
 * Base for message list screens. onCreate inflates the subclass layout into mDataBinding and sets
 * up the toolbar. It then runs initData, initViews and the view-model observer in that order, so
 * both hooks can use mDataBinding.
 */
package com.fennovo.jizhang.module.message

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.base.BaseSubToolbarActivity

abstract class MessageListBaseActivity<T : ViewDataBinding> : BaseSubToolbarActivity() {

    lateinit var mDataBinding: T

    abstract fun getViewModel(): BaseViewModel?
    abstract fun getLayoutResourceID(): Int
    abstract fun initData()
    abstract fun initViews()

    private fun observeViewModel(){
        if(getViewModel() == null){
            return
        }
        // The callback is empty, so this call only subscribes.
        getViewModel()?.observeMessage(this) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this,getLayoutResourceID())
        initToolbar()
        initData()
        initViews()
        observeViewModel()
    }
}
