/*
 * Fragment that takes a family id, an invite code and a remaining time from its arguments, copies
 * them into the activity-scoped FamilyInviteViewModel and shows the code. Tapping the action sends
 * the trimmed typed code to joinFamily. The view model answers through its navigation LiveData,
 * either to redisplay a code it fetched or to open the family main screen and close this activity.
 * The arguments must be in place before onViewCreated, which newInstance ensures.
 */
package com.fennovo.jizhang.family.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.fennovo.jizhang.databinding.SkAppletFamilyInviteFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.main.FamilyMainActivity

/**
 * Invite page of the family bill: shows the invite code and lets the partner join with one.
 */
class FamilyInviteFragment : FamilyAppletBaseFragment() {

    companion object {
        /**
         * The first value is stored under "inviter_date" and later read back into the view model's
         * familyId.
         */
        fun newInstance(inviterDate: String, inviteCode: String, remainingTime: Long): FamilyInviteFragment {
            val fragment = FamilyInviteFragment()
            val args = Bundle()
            args.putString("inviter_date", inviterDate)
            args.putString("invite_code", inviteCode)
            args.putLong("remaining_time", remainingTime)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mBinding: SkAppletFamilyInviteFragmentBinding
    /**
     * Scoped to the host activity, so the values written here survive view re-creation and are
     * shared with anything else using that activity scope.
     */
    private val mViewModel: FamilyInviteViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SkAppletFamilyInviteFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("家庭账单", false)
        mViewModel.familyId = arguments?.getString("inviter_date") ?: ""
        mViewModel.inviteCode = arguments?.getString("invite_code") ?: ""
        // Missing arguments fall back to an empty string and 0. An empty code triggers the request
        // below.
        mViewModel.remainingTime = arguments?.getLong("remaining_time") ?: 0L
        mBinding.inviteCodeText.text = mViewModel.inviteCode
        // Opened without a code (from the empower page), the page asks for one.
        if (mViewModel.inviteCode.isEmpty()) {
            mViewModel.requestInviteCode()
        }
        mBinding.inviteActionText.setOnClickListener {
            mViewModel.joinFamily(mBinding.inviteEditText.text.toString().trim())
        }
        // Tied to the view lifecycle, so callbacks stop once the view is destroyed. Navigation
        // values not matched below are ignored.
        mViewModel.navigation.observe(viewLifecycleOwner, Observer {
            when (it) {
                "show_invite_code" -> mBinding.inviteCodeText.text = mViewModel.inviteCode
                "goto_main" -> {
                    FamilyMainActivity.launch(activity)
                    // Finishing the host after the launch removes the invite screen from the back
                    // stack.
                    activity?.finish()
                }
            }
        })
    }
}
