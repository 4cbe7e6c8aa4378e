/*
 * Sends the typed invitation code and message to LedgerMemberJoinViewModel.joinLedger, then reacts
 * to the string the view model posts to joinState. "jump_success" opens the success screen and
 * finishes the host activity. "show_dlg_tip" shows a dialog saying the user is already a member of
 * the book. Any other value is ignored.
 */
package com.fennovo.jizhang.ledger.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.LedgerFragmentMemberJoinBinding
import com.fennovo.jizhang.ledger.joinsuccess.LedgerMemberJoinSuccessActivity

/**
 * 成员加入账本界面, hosted by LedgerMemberJoinActivity: the invitation code and a message to the
 * book's owner, sent as a join application.
 */
class LedgerMemberJoinFragment : BaseAppJizhangFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var mBinding: LedgerFragmentMemberJoinBinding
    private val mViewModel: LedgerMemberJoinViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LedgerFragmentMemberJoinBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are found by id on the inflated view, not through mBinding.
        val codeEdit = view.findViewById<EditText>(R.id.joinCodeEdit)
        val messageEdit = view.findViewById<EditText>(R.id.joinMsgEdit)
        view.findViewById<View>(R.id.joinButton).setOnClickListener {
            // Both inputs are trimmed, so whitespace-only input arrives as an empty string; the
            // third argument is always null here.
            mViewModel.joinLedger(codeEdit.text.toString().trim(), messageEdit.text.toString().trim(), null)
        }
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
        mViewModel.joinState.observe(viewLifecycleOwner) {
            when (it) {
                "jump_success" -> {
                    LedgerMemberJoinSuccessActivity.start(activity)
                    // Skipped when the fragment is detached, because activity is then null.
                    activity?.finish()
                }
                "show_dlg_tip" -> AlertDialog.Builder(requireContext())
                    .setTitle("提示")
                    .setMessage("你已是该账本的成员")
                    .setPositiveButton("我知道了") { _, _ -> }
                    .show()
            }
        }
    }

    companion object {
        fun newInstance(): LedgerMemberJoinFragment {
            return LedgerMemberJoinFragment()
        }
    }
}
