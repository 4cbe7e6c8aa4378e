/*
 * Collects an email address for a personal information export and submits it through a
 * confirmation dialog. The confirm button is enabled only while the input matches isValidEmail.
 * Tapping it opens EmailConfirmDialog, whose confirm action shows a loading dialog and calls the
 * view model's sendEmailCode when the network is available. The view model answers through its
 * result LiveData, which this fragment observes: both outcomes close the loading and email
 * dialogs, and success also saves the export time and Base64-encoded email to UserSession, opens
 * the result screen and finishes the host. onCreateView must run first, since it assigns the
 * binding and view model that every later callback uses.
 */
package com.fennovo.jizhang.module.userexport

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentExportCommitBinding
import com.fennovo.jizhang.utils.Base64Utils
import com.fennovo.jizhang.utils.NetworkUtils
import com.fennovo.sound.SoundManager
import java.util.regex.Pattern

class UserProfileExportCommitFragment : BaseAppJizhangFragment() {
    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SkFragmentExportCommitBinding

    private var viewModel: UserProfileExportCommitViewModel? = null
    private var dialog: EmailConfirmDialog? = null
    /**
     * Last submitted address, kept so the success branch of the result observer can store it; null
     * until the confirm button is first clicked.
     */
    private var email: String? = null
    
    /**
     * Keeps the created dialog in the fragment's dialog field so the result observer can dismiss
     * it when the request finishes.
     */
    private inner class EmailClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            SoundManager.playSoundIfEnabled(0, activity)
            SoundManager.playSoundIfEnabled(4, activity)
            // The trimmed text is what gets sent and later saved to UserSession.
            val email = binding.inputEditText.text.toString().trim()
            this@UserProfileExportCommitFragment.email = email
            dialog = EmailConfirmDialog(selfActivity, email) {
                // When offline, the dialog just closes: no loading dialog is shown and no request
                // is made.
                if (NetworkUtils.isNetworkUnavailable(activity)) {
                    dialog?.dismissDialog()
                } else {
                    // Passing false here pairs with dismissLoadingDialog in the result observer,
                    // which runs on both success and error.
                    showLoadingDialog2(false)
                    viewModel?.sendEmailCode(email)
                }
            }.also { it.show(selfActivity) }
        }
    }
    
    /**
     * 初始化邮箱相关输入框
     */
    private fun initEmailInput() {
        binding.inputEditText.apply {
            visibility = View.VISIBLE
            addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    binding.confirmButton.isEnabled = isValidEmail(s.toString())
                }

            })
        }

    }
    
    /**
     * Called from onViewCreated and onConfigurationChanged, so padding is reapplied when the
     * display changes, and reset to zero when it is no longer foldable.
     */
    private fun applyFoldPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.buttonLayout.setPadding(padding, 0, padding, 0)
        } else {
            binding.buttonLayout.setPadding(0, 0, 0, 0)
        }
    }
    private fun initCommitButton() {
        // The watcher fires only on edits, so the button must start disabled for an empty field.
        binding.confirmButton.isEnabled = false
        initEmailInput()
        binding.confirmButton.setOnClickListener(EmailClickListener())
    }
    fun focusEmailInput() {
        // Posting defers focus and the keyboard until the view's queued work on the main thread
        // has run.
        binding.inputEditText.post(object : Runnable {
            override fun run() {
                binding.inputEditText.requestFocus()
                KeyboardUtils.showKeyboard(binding.inputEditText.inputEditText, context)
            }
        })
    }
    fun goBack() {
        KeyboardUtils.hideKeyboard(binding.titleText)
        // With any other host, only the keyboard is hidden.
        if (activity is UserProfileExportCommitActivity) {
            val activity: UserProfileExportCommitActivity = activity as UserProfileExportCommitActivity
            activity.hideSheet()
        }
    }
    fun isValidEmail(email: String): Boolean {
        val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
        val pattern = Pattern.compile(emailPattern)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 应用皮肤按钮背景和文本颜色
        val contextTheme = resources.newTheme()
        val themeStyle = com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
                .instance.getThemeStyle(com.fennovo.jizhang.module.skin.SkinManager.getEffectiveSkinId())
        contextTheme.applyStyle(themeStyle, true)

        // 应用按钮背景
        binding.confirmButton.background = androidx.core.content.res.ResourcesCompat
            .getDrawable(resources, R.drawable.sk_btn_shape, contextTheme)

        // 对于低版本系统（API 23以下），从主题获取颜色
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            val textColor = com.fennovo.jizhang.module.skin.SkinManager
                .resolveThemeAttr(contextTheme, R.attr.ji_color_white)
            binding.confirmButton.setTextColor(textColor)
        } else {
            binding.confirmButton.setTextColor(androidx.core.content.res.ResourcesCompat
                .getColorStateList(resources, R.color.sk_btn_text_color, contextTheme))
        }

        // 延迟通知宿主 Activity 展开
        binding.contentFrame.postDelayed({
            // Read again inside the runnable because the fragment may have been detached during
            // the 100 ms delay; a null activity fails the type check.
            val activity = activity
            if (activity is UserProfileExportCommitActivity) {
                activity.expandSheet()
            }
        }, 100)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFoldPadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_export_commit, container, false)
        // Scoped to this fragment, so the same instance and its result LiveData are returned after
        // the view is recreated.
        viewModel = ViewModelProviders.of(this).get(UserProfileExportCommitViewModel::class.java)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = "个人信息导出"
        binding.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goBack()
                return
            }
        })
        binding.spaceView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goBack()
                return
            }
        })
        // Bound to viewLifecycleOwner so no updates reach a destroyed view; values other than the
        // two handled strings are ignored.
        viewModel?.result?.observe(viewLifecycleOwner, Observer<String> {
            when(it){
                "load_success" -> {
                    dismissLoadingDialog()
                    // Saved before the activity finishes, so the session already holds the time
                    // and encoded email when the result screen opens.
                    UserSession.setLastExportTime(System.currentTimeMillis())
                    UserSession.setExportEmail(Base64Utils.encodeBase64(email))
                    dialog?.dismissDialog()
                    UserProfileExportResultActivity.start(activity)
                    activity?.finish()
                    return@Observer
                }

                "load_error" -> {
                    dismissLoadingDialog()
                    dialog?.dismissDialog()
                    return@Observer
                }
            }
            
        })
        // Runs after the observer is registered, so a result always has a listener once the button
        // can be used.
        initCommitButton()
        applyFoldPadding()
    }

    companion object Factory {
        /**
         * Attaches an empty arguments bundle; nothing in this fragment reads it.
         */
        fun newInstance(): UserProfileExportCommitFragment {
            val transform = UserProfileExportCommitFragment()
            val args = Bundle()
            transform.arguments = args
            return transform
        }
    }
}
