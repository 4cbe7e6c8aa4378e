/*
 * Shows the signed-in user's emergency phone and email in masked form and opens
 * AffixCommitActivity to edit either value. The enterType from the fragment arguments is passed
 * through unchanged to that editor. The fragment registers on the default EventBus in onAttach and
 * unregisters in onDestroy. While registered, it redraws the contact rows whenever an
 * AffixUpdateEvent arrives. Padding is recomputed when the view is created and on each
 * configuration change, so foldable displays get side margins.
 */
package com.fennovo.jizhang.module.affix

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentUrgentBinding
import com.fennovo.jizhang.event.AffixUpdateEvent
import com.fennovo.jizhang.module.affix.commit.AffixCommitActivity
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AffixFragment : BaseAppJizhangFragment() {

    /**
     * Read from the arguments on every access. It falls back to 0 when there are no arguments or
     * no key.
     */
    private val enterType: Int
        get() = arguments?.getInt("enterType", 0) ?: 0

    companion object {
        fun newInstance(enterType: Int): AffixFragment {
            val fragment = AffixFragment()
            fragment.arguments = Bundle().apply {
                putInt("enterType", enterType)
            }
            return fragment
        }
    }

    lateinit var mBinding: SkFragmentUrgentBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_urgent, container, false)
        return mBinding.root
    }

    /**
     * 适配折叠屏
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val defaultPadding =
                resources.getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.sk_fold_margin)
            mBinding.secondLayout.setPadding(defaultPadding, 0, defaultPadding, 0)
        } else {
            mBinding.secondLayout.setPadding(0, 0, 0, 0)
        }
    }


    /**
     * Reads UserSession.userInfo fresh on each call. If there is no user or no affix record, both
     * rows show the unset text in the unset colour. Otherwise each row is judged separately: an
     * empty value shows as unset, and a present value is shown masked in the set colour.
     */
    private fun updateContactInfo() {
        val personBean = UserSession.userInfo
        val unsetTextColor: Int = Color.parseColor("#FE802D")
        val setTextColor: Int = Color.parseColor("#8E99A1")
        if (personBean?.affix == null) {
            mBinding.safePhoneTv.text = "未设置"
            mBinding.safePhoneTv.setTextColor(unsetTextColor)
            mBinding.safeEmailTv.text = "未设置"
            mBinding.safeEmailTv.setTextColor(unsetTextColor)
            return
        }
        // A null result from DecPhone is treated the same as an empty phone.
        val phone = personBean.affix?.DecPhone() ?: ""
        val email = personBean.affix?.email ?: ""

        if (TextUtils.isEmpty(phone)) {
            mBinding.safePhoneTv.text = "未设置"
            mBinding.safePhoneTv.setTextColor(unsetTextColor)
        } else {
            mBinding.safePhoneTv.text = maskPhone(phone)
            mBinding.safePhoneTv.setTextColor(setTextColor)
        }
        if (email.isEmpty()) {
            mBinding.safeEmailTv.text = "未设置"
            mBinding.safeEmailTv.setTextColor(unsetTextColor)
        } else {
            mBinding.safeEmailTv.text = maskEmail(email)
            mBinding.safeEmailTv.setTextColor(setTextColor)
        }
    }

    /**
     * Only 11-character numbers are masked, keeping the first three and last four characters, so
     * 13812345678 becomes 138****5678. Any other length returns an empty string, so the row is
     * blank in the set colour rather than showing the unset text.
     */
    private fun maskPhone(phone: String): String {
        return if (phone.length == 11) {
            "${phone.substring(0, 3)}****${phone.substring(7, 11)}"
        } else {
            ""
        }
    }

    private fun maskEmail(email: String): String {
        val parts = email.split("@")
        if (parts.size != 2) return email

        val local = parts[0]
        val maskedLocal = when {
            local.isEmpty() -> return email
            local.length == 1 -> "${local.substring(0, 1)}****"
            local.length == 2 -> "${local.substring(0, 1)}****${local.substring(1, 2)}"
            else -> "${local.substring(0, 1)}****${local.substring(local.length - 1, local.length)}"
        }

        return "$maskedLocal@${parts[1]}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // thirdLayout opens the phone editor and firstLayout opens the email editor. Both play the
        // same two sounds when sound is enabled.
        mBinding.thirdLayout.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, activity)
            SoundManager.playSoundIfEnabled(4, activity)
            AffixCommitActivity.start(activity, "phone", this.enterType)
        }

        mBinding.firstLayout.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, activity)
            SoundManager.playSoundIfEnabled(4, activity)
            AffixCommitActivity.start(activity, "email", this.enterType)
        }

        // Draws the rows once from the current session. Later changes arrive through
        // onMessageEvent.
        updateContactInfo()
        updatePadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * MAIN delivery keeps these view updates on the UI thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AffixUpdateEvent) {
        updateContactInfo()
    }


}
