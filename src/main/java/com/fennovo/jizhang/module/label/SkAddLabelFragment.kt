/*
 * Drives a bottom-sheet screen for creating or renaming a label. onViewCreated sets up the input
 * rules, the skin-themed confirm button and the click handlers. Confirm hands the trimmed name to
 * the activity-scoped SkAddLabelViewModel and shows a loading dialog. onActivityCreated observes
 * the view model's string result and closes the sheet on "success" or "no_change". Expanding and
 * hiding the sheet go through the host only when it is an SkAddLabelActivity; with any other host
 * those calls do nothing.
 */
package com.fennovo.jizhang.module.label

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAddLabelFragmentBinding
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.fennovo.jizhang.utils.DensityUtils
import java.util.regex.Pattern

class SkAddLabelFragment : BaseFragment() {
    private lateinit var mBinding: SkAddLabelFragmentBinding

    private val mViewModel by activityViewModels<SkAddLabelViewModel>()

    /**
     * Rejects an entire insertion that contains any whitespace by returning an empty replacement,
     * while returning null keeps the input as typed. Deletions pass because an empty source
     * matches the pattern. Pasting "ab c" inserts nothing at all, not "abc".
     */
    private val labelFilter = object : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val pattern = Pattern.compile("^[^\\s]*$") // 不允许包含空白字符
            return if (!pattern.matcher(source).matches()) {
                ""
            } else null
        }
    }

    /**
     * Sets only the horizontal margins and zeroes top and bottom. Foldable displays use a
     * dimension resource, and other displays use 16dp converted to pixels. It runs at view
     * creation and again on every configuration change, so a fold or rotation updates the inset.
     */
    private fun updateEditTextMargins() {
        val layoutParams = mBinding.etLabelName.layoutParams as ViewGroup.MarginLayoutParams
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            layoutParams.setMargins(margin, 0, margin, 0)
        } else {
            val margin = DensityUtils.dp2px(16)
            layoutParams.setMargins(margin, 0, margin, 0)
        }
    }

    /**
     * Posting defers the focus request and the keyboard to a later pass of the view's message
     * queue instead of running them inside the caller.
     */
    fun focusLabelInput() {
        mBinding.etLabelName.post {
            mBinding.etLabelName.requestFocus()
            KeyboardUtils.showKeyboard(mBinding.etLabelName)
        }
    }

    /**
     * Hides the keyboard first and then asks the host to hide the sheet; with a host other than
     * SkAddLabelActivity, only the keyboard is hidden.
     */
    fun closeAndReturn() {
        KeyboardUtils.hideKeyboard(mBinding.etLabelName)
        when (val act = activity) {
            is SkAddLabelActivity -> act.hideSheet()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observe result
        mViewModel.resultLiveData.observe(viewLifecycleOwner, Observer { result ->
            dismissLoadingDialog()
            // A "failed" result only dismisses the loading dialog and leaves the sheet open, so
            // the name can be edited and submitted again.
            if (result == "success" || result == "no_change") {
                closeAndReturn()
            }
        })
        // Expand sheet after a short delay
        mBinding.labelContainer.postDelayed({
            // The type check also covers a null activity if the fragment is detached before the
            // 100 ms delay ends.
            activity.let { act ->
                if (act is SkAddLabelActivity) {
                    act.expandSheet()
                }
            }
        }, 100)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateEditTextMargins()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkAddLabelFragmentBinding.inflate(
            inflater, container, false
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateEditTextMargins()

        mBinding.closeIcon.setOnClickListener { closeAndReturn() }
        mBinding.spaceView.setOnClickListener {
            closeAndReturn()
        }

        // Initial state
        mBinding.tvConfirm.isEnabled = !mBinding.etLabelName.text.isNullOrEmpty()

        // The whitespace filter runs first, then LengthFilter caps the field at 4 characters and
        // truncates any longer insertion.
        mBinding.etLabelName.filters = arrayOf<InputFilter>(labelFilter, InputFilter.LengthFilter(4))
        mBinding.etLabelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Keeps confirm enabled only while the trimmed text is non-empty, which matches
                // the initial state set just before the filters.
                mBinding.tvConfirm.isEnabled = !s?.trim().isNullOrEmpty()
            }
        })

        // Set background
        val theme = resources.newTheme()
        // Builds a standalone theme from the current skin's style, so the button background and
        // text colour are resolved against the skin rather than the activity theme.
        theme.applyStyle(
            ThemeResourceMapper.instance.getThemeStyle(
                SkinManager.getEffectiveSkinId()
            ),
            true
        )
        mBinding.tvConfirm.background = ResourcesCompat.getDrawable(
            resources, R.drawable.sk_confirm_button_bg, theme
        )
        // Below API 23 the text colour comes from resolving a theme attribute; from API 23 on, the
        // colour state list resource is loaded against the skin theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mBinding.tvConfirm.setTextColor(
                SkinManager.resolveThemeAttr(
                    theme,
                    R.attr.sk_confirm_button_text_color
                )
            )
        } else {
            mBinding.tvConfirm.setTextColor(
                ResourcesCompat.getColorStateList(
                    resources, R.color.sk_confirm_button_text, theme
                )
            )
        }

        // Confirm
        mBinding.tvConfirm.setOnClickListener {
            val label = mBinding.etLabelName.text.trim().toString()
            // The check runs on the trimmed name, and the reserved name 无标签 is refused with a
            // toast and never reaches the view model.
            if (label == "无标签") {
                showToast("创建不成功，请修改标签名称")
            } else {
                // The loading dialog stays up until the result observer dismisses it.
                showLoadingDialog(false)
                mViewModel.createLabel(label)
            }
        }
        // Handle edit mode
        if (mViewModel.originalLabel.isNotEmpty()) {
            // A non-empty originalLabel switches the screen into edit mode: the old name is
            // prefilled and the cursor moves to its end after 100 ms.
            mBinding.tvTitle.text = "编辑标签"
            mBinding.etLabelName.setText(mViewModel.originalLabel)
            mBinding.etLabelName.postDelayed({
                mBinding.etLabelName.setSelection(mBinding.etLabelName.length())
            }, 100)
        }
        // Only IME_ACTION_UNSPECIFIED is consumed, hiding the keyboard through the other
        // KeyboardUtils; every other action falls through to default handling.
        mBinding.etLabelName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                com.fennovo.jizhang.utils.KeyboardUtils.hideKeyboard(mBinding.etLabelName, context)
                true
            } else false
        }
    }

    companion object {
        fun newInstance(): SkAddLabelFragment {
            return SkAddLabelFragment()
        }
    }
}
