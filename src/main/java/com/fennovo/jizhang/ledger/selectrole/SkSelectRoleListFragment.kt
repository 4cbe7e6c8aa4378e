/*
 * Shows a bottom sheet of role rows over a dimming mask. Tapping a row posts a CountHolder with
 * the row's role id (2, 3 or 4) on EventBus and closes the sheet. The ownRoleId argument decides
 * whether the first row is shown, and selectRoleId decides which row gets a check mark. The sheet
 * slides in after a short delay. Each close path runs animateOut, which finishes the host activity
 * once the slide-down ends.
 */
package com.fennovo.jizhang.ledger.selectrole

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkMemberRoleListFragmentBinding
import com.fennovo.jizhang.event.CountHolder
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus

/**
 * 角色选择底部弹出框
 */
class SkSelectRoleListFragment : BaseFragment() {

    private lateinit var mBinding: SkMemberRoleListFragmentBinding

    companion object {
        fun newInstance(ownRoleId: Int, selectRoleId: Int): SkSelectRoleListFragment {
            val args = Bundle().apply {
                putInt("ownRoleId", ownRoleId)
                putInt("selectRoleId", selectRoleId)
            }
            val fragment = SkSelectRoleListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fades the mask and slides the sheet down by its own height over 200 ms. The activity is
     * finished only when the slide ends, so the exit animation is seen first. If requireActivity
     * throws because the fragment is detached, the exception is swallowed.
     */
    private fun animateOut() {
        mBinding.viewMask.animate().setDuration(200).alpha(0f).start()
        mBinding.flTest.animate().setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    try {
                        requireActivity().finish()
                    } catch (e: Exception) {
                    }
                }
            })
            .setDuration(200)
            .translationY(mBinding.flTest.height.toFloat()).start()
    }

    /**
     * Foldable displays get horizontal padding on guestRow. Other displays reset it to zero so
     * padding from an earlier configuration does not remain.
     */
    private fun updateFoldPadding() {
        if(AppUtils.isFoldableDisplay(requireActivity())){
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.guestRow.setPadding(padding, 0, padding, 0)
        }else{
            mBinding.guestRow.setPadding(0,0,0,0)
        }
    }

    /**
     * Padding is re-evaluated on each configuration change the fragment receives.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFoldPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is lateinit and set only here, so animateOut and the listeners may run only
        // after onCreateView.
        mBinding = SkMemberRoleListFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This is the public close hook called by the activity's back-key handling.
     */
    fun onFinish() {
        animateOut()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mask starts transparent so the entry animation can fade it in.
        mBinding.viewMask.alpha = 0f

        mBinding.editIcon.setOnClickListener {
            TouchVibrator.vibrate()
            onFinish()
        }

        // With no arguments this is null, which is not 2, so the full 334 dp layout is used. A
        // value of 2 hides roleSelectLl1, the row that itself posts 2.
        val ownRoleId = arguments?.getInt("ownRoleId", 0)
        // Sheet height in dp; shorter when the first role row is hidden
        val height = if(ownRoleId == 2) {
            mBinding.roleSelectLl1.visibility = View.GONE
            mBinding.roleSelectGap.visibility = View.GONE
            252
        } else {
            334
        }
        // Values 2, 3 and 4 mark the row that posts that same id. Any other value makes no view
        // visible here.
        val selectRoleId = arguments?.getInt("selectRoleId", 0)
        if (selectRoleId == 2) {
            mBinding.MemberSelected1Iv.visibility = View.VISIBLE
        } else if (selectRoleId == 3) {
            mBinding.MemberSelected2Iv.visibility = View.VISIBLE
        } else if(selectRoleId == 4) {
            mBinding.MemberSelected3Iv.visibility = View.VISIBLE
        }

        // The sheet starts off-screen below by its full height, then animates to 0. For example, a
        // 334 dp sheet starts translated 334 dp down.
        mBinding.flTest.translationY = DensityUtils.dp2px(height).toFloat()
        mBinding.flTest.layoutParams.height = DensityUtils.dp2px(height)
        // The entry animation starts 100 ms after view creation.
        mBinding.viewMask.postDelayed({
            mBinding.viewMask.animate().setDuration(200).alpha(1f).start()
            mBinding.flTest.animate().setInterpolator(DecelerateInterpolator())
                .setDuration(200).translationY(0f).start()
        }, 100)

        // Tapping outside the sheet closes it without posting a role.
        mBinding.spaceView.setOnClickListener { animateOut() }

        // Each row plays sounds 0 and 4, vibrates, posts its id and closes. Here roleSelectLl1
        // posts 2, adminRow posts 3 and memberRow posts 4.
        mBinding.roleSelectLl1.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context);
            TouchVibrator.vibrate()
            EventBus.getDefault().post(CountHolder(2))
            animateOut()
        }
        mBinding.adminRow.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context);
            TouchVibrator.vibrate()
            EventBus.getDefault().post(CountHolder(3))
            animateOut()
        }
        mBinding.memberRow.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context);
            TouchVibrator.vibrate()
            EventBus.getDefault().post(CountHolder(4))
            animateOut()
        }

        // The padding is also applied once here for the configuration at creation.
        updateFoldPadding()
    }
}
