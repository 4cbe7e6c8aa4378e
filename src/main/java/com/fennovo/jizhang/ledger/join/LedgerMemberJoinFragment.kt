package com.fennovo.jizhang.ledger.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.LedgerFragmentMemberJoinBinding

/**
 * 成员加入账本界面, hosted by LedgerMemberJoinActivity.
 */
class LedgerMemberJoinFragment : BaseAppJizhangFragment() {
    private lateinit var mBinding: LedgerFragmentMemberJoinBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LedgerFragmentMemberJoinBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    companion object {
        fun newInstance(): LedgerMemberJoinFragment {
            return LedgerMemberJoinFragment()
        }
    }
}
