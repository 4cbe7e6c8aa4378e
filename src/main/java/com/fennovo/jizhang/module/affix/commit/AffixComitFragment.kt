/*
 * Shows a bottom-sheet page that collects either a phone number or an e-mail address and submits
 * it through AffixCommitViewModel.bindAffix. The "showType" argument picks the input, and
 * "enterType" is passed through unchanged. onViewCreated sets the title, routes cancel and outside
 * taps to exitPage, and hides the loading dialog when the view model reports "load_finish".
 * setupCommitButton then shows the matching field, prefills it from the current user's affix, and
 * enables or disables the commit button as the text changes. The host AffixCommitActivity expands
 * the sheet, calls requestInputFocus once the sheet is expanded, and hides the sheet on exitPage.
 */
package com.fennovo.jizhang.module.affix.commit

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentUrgentCommitBinding
import com.fennovo.jizhang.event.FinishPageEvent
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

/**
 * Page for entering the emergency phone number or e-mail.
 */
class AffixComitFragment : BaseAppJizhangFragment() {

    /**
     * Set in onCreateView; every later method reads it, so none of them may run before the view is
     * inflated.
     */
    lateinit var mBinding: SkFragmentUrgentCommitBinding

    /**
     * Scoped to this fragment; every call goes through ?. and is silently skipped while this is
     * null.
     */
    var viewModel: AffixCommitViewModel? = null

    private fun getEnterType(): Int {
        // Falls back to 0 when there are no arguments or the key is missing.
        return arguments?.getInt("enterType", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_urgent_commit, container, false)
        viewModel = ViewModelProviders.of(this).get(AffixCommitViewModel::class.java)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any value other than "email", including a missing one, keeps the phone title.
        val showType = arguments?.getString("showType") ?: ""

        var tip = "应急手机号"
        if ("email" == showType) {
            tip = "应急邮箱"
        }

        mBinding.tvTitle.text = tip

        mBinding.cancelBtn.setOnClickListener {
            exitPage()
        }
        // A tap on the empty area closes the page the same way as the cancel button.
        mBinding.spaceView.setOnClickListener { exitPage() }

        // Only "load_finish" is handled; any other value leaves the loading dialog on screen.
        viewModel?.loadState?.observe(viewLifecycleOwner, Observer<String> {
            when (it) {
                "load_finish" -> {
                    dismissLoadingDialog()
                }
            }
        })

        setupCommitButton()
        // Also reapplied in onConfigurationChanged, so the padding follows fold and unfold
        // changes.
        updateFoldPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFoldPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onAttach; onMessageEvent receives events only between the
        // two calls.
        EventBus.getDefault().unregister(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishPageEvent) {
        activity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Builds a separate theme from the effective skin, so the button's drawable and text
        // colour follow the skin rather than the activity theme.
        val theme = resources.newTheme()
        val themeResId = ThemeResourceMapper.instance.getThemeStyle(SkinManager.getEffectiveSkinId())
        theme.applyStyle(themeResId, true)

        mBinding.commitBtnTv.background = ResourcesCompat.getDrawable(resources, R.drawable.sk_radio_btn_bg, theme)
        // Below API 23, the text colour is resolved from a theme attribute; from API 23 on, the
        // colour state list is resolved with the skin theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mBinding.commitBtnTv.setTextColor(SkinManager.resolveThemeAttr(theme, R.attr.sk_radio_text_color))
        } else {
            mBinding.commitBtnTv.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.sk_radio_text_color, theme))
        }

        // Expands the sheet 100 ms later, and only when the host is AffixCommitActivity.
        mBinding.rootLayout.postDelayed({
            if (activity is AffixCommitActivity) {
                (activity as AffixCommitActivity).expandSheet()
            }
        }, 100)
    }

    /**
     * 重置layout的padding
     */
    private fun updateFoldPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            // Puts sk_fold_margin on the left and right only; the else branch resets it to zero so
            // the padding never lingers after a change.
            mBinding.bottomLayout.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.bottomLayout.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 设置输入框提交按钮
     */
    private fun setupCommitButton() {
        val showType = arguments?.getString("showType") ?: ""

        // Starts disabled; the bind methods re-enable it when a stored value is prefilled.
        mBinding.commitBtnTv.isEnabled = false

        // When showType is neither "phone" nor "email", no field is set up, and the click handler
        // below does nothing.
        if ("phone" == showType) {
            bindPhoneInput()
        } else if ("email" == showType) {
            bindEmailInput()
        }

        mBinding.commitBtnTv.setOnClickListener {
            // Both sounds play before validation, so they also play when the input is rejected.
            SoundManager.playSoundIfEnabled(0, activity)
            SoundManager.playSoundIfEnabled(4, activity)

            if ("phone" == showType) {
                val phone = mBinding.phoneNumber.getPhoneNumber().trim()
                // Checks again on submit: the trimmed number must be exactly 11 characters, all
                // digits.
                if (phone.length == 11 && TextUtils.isDigitsOnly(phone)) {
                    // The dialog stays up until loadState emits "load_finish".
                    showLoadingDialog2(false)
                    // The unused field is sent as an empty string; the e-mail branch mirrors this.
                    viewModel?.bindAffix(phone, "", getEnterType())
                } else {
                    showToast("请填写正确的手机号")
                }

            } else if ("email" == showType) {
                val email = mBinding.emailEdt.text.toString().trim()
                if (isValidEmail(email) && email.length > 5) {
                    showLoadingDialog2(false)
                    viewModel?.bindAffix("", email, getEnterType())
                } else {
                    showToast("请填写正确格式的邮箱")
                }
            }
        }
    }

    /**
     * 绑定手机号输入框
     */
    private fun bindPhoneInput() {
        mBinding.phoneNumber.visibility = View.VISIBLE
        mBinding.emailEdt.visibility = View.GONE

        val userInfo = UserSession.getCurrentUserInfo()
        userInfo?.let {
            val affix = userInfo.affix
            // Prefills only when a non-empty stored phone exists, using its DecPhone() form rather
            // than the raw field.
            if (affix?.phone != null && affix.phone!!.isNotEmpty()) {
                mBinding.phoneNumber.setInputEditText(affix.DecPhone())
                mBinding.commitBtnTv.isEnabled = true
            }
        }

        mBinding.phoneNumber.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                //删除"-"符号
                val phone = s.toString().replace("-", "")
                if (phone.length == 11) {
                    mBinding.commitBtnTv.isEnabled = true
                } else {
                    mBinding.commitBtnTv.isEnabled = false
                }
            }
        })
    }

    /**
     * 绑定邮箱输入框
     */
    private fun bindEmailInput() {
        mBinding.emailEdt.visibility = View.VISIBLE
        mBinding.phoneNumber.visibility = View.GONE
        val userInfo = UserSession.getCurrentUserInfo()
        userInfo?.let {
            val affix = userInfo.affix
            if (affix?.email != null && affix.email!!.isNotEmpty()) {
                mBinding.emailEdt.setInputEditText(affix.email)
                // Moves the caret to the end of the prefilled address.
                mBinding.emailEdt.inputEditText.setSelection(mBinding.emailEdt.inputEditText.length())
                mBinding.commitBtnTv.isEnabled = true
            }
        }

        mBinding.emailEdt.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Checks only length here; the format is validated on click by isValidEmail.
                if (s.length > 5) {
                    mBinding.commitBtnTv.isEnabled = true
                } else {
                    mBinding.commitBtnTv.isEnabled = false
                }
            }
        })
    }

    fun isValidEmail(email: String): Boolean {
        // Compiled on every call; matches() must consume the whole string, so leading or trailing
        // extra text fails.
        val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    fun requestInputFocus() {
        // Posted so it runs after pending view work; it focuses only the field that showType
        // selected and opens the keyboard on it.
        mBinding.phoneNumber.post {
            val showType = arguments?.getString("showType") ?: ""
            if ("phone" == showType) {
                mBinding.phoneNumber.requestFocus()
                KeyboardUtils.showKeyboard(mBinding.phoneNumber.inputEditText, context)
            } else if ("email" == showType) {
                mBinding.emailEdt.requestFocus()
                KeyboardUtils.showKeyboard(mBinding.emailEdt.inputEditText, context)
            }
        }
    }

    fun exitPage() {
        // Hides the keyboard before closing; the sheet is hidden only when the host is
        // AffixCommitActivity.
        com.fennovo.common.utils.KeyboardUtils.hideKeyboard(mBinding.tvTitle)
        if (activity is AffixCommitActivity) {
            (activity as AffixCommitActivity).hideSheet()
        }
    }

    companion object {
        /**
         * Writes the argument keys that getEnterType, onViewCreated, setupCommitButton and
         * requestInputFocus read back.
         */
        fun newInstance(showType: String?, enterType: Int): AffixComitFragment {
            val fragment = AffixComitFragment()
            val bundle = Bundle()
            bundle.putString("showType", showType)
            bundle.putInt("enterType", enterType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
