/*
 * Collects a label name for the host LedgerAddLabelActivity and hands it to the
 * LedgerAddLabelViewModel, which is shared with the activity. When that view model carries an
 * existing name, the form opens in edit mode. Confirm shows a loading dialog and calls saveLabel.
 * The observer registered in onActivityCreated dismisses the dialog and, on "success" or
 * "no_change", hides the keyboard and asks the host to hide its sheet.
 */
package com.fennovo.jizhang.ledger.label

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAddLabelFragmentBinding
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.fennovo.jizhang.utils.DensityUtils
import java.util.regex.Pattern

class LedgerAddLabelFragment : BaseFragment() {
    companion object Factory {
        fun newInstance(): LedgerAddLabelFragment {
            return LedgerAddLabelFragment()
        }
    }

    private lateinit var binding: SkAddLabelFragmentBinding
    private val viewModel by activityViewModels<LedgerAddLabelViewModel>()

    /**
     * Foldable displays take their side margins from a dimension resource, and others use 16dp on
     * each side, with top and bottom always zero. It runs at view creation and again on each
     * configuration change, since folding can change the result.
     */
    private fun updateEditMargins() {
        val params = binding.etLabelName.layoutParams as ViewGroup.MarginLayoutParams
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margins = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            params.setMargins(margins, 0, margins, 0)
        } else {
            val margin = DensityUtils.dp(16)
            params.setMargins(margin, 0, margin, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every posted result dismisses the loading dialog, including "failed". Only "success" and
        // "no_change" close the form, so after a failure the name can be edited and retried.
        viewModel.result.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            when (it) {
                "success", "no_change" -> {
                    hideKeyboardAndFinish()
                }
                else -> {
                }
            }
        }
        // After a 100 ms delay the host expands its sheet; the elvis branch finishes the host when
        // it is not a LedgerAddLabelActivity.
        binding.labelContainer.postDelayed({
            (activity as? LedgerAddLabelActivity)?.expandSheet() ?: activity?.finish()
        }, 100)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateEditMargins()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkAddLabelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener {
            hideKeyboardAndFinish()
        }
        binding.spaceView.setOnClickListener {
            hideKeyboardAndFinish()
        }

        binding.tvConfirm.isEnabled = binding.etLabelName.editableText?.isNotEmpty() == true
        // The whitespace filter runs before the length cap. A pasted "ab cd" is dropped entirely,
        // while "abcdef" pasted into an empty field passes the first filter and is cut to "abcd".
        binding.etLabelName.filters = arrayOf(
            whitespaceFilter,
            InputFilter.LengthFilter(4)
        )
        binding.etLabelName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Confirm is enabled only while the trimmed text is non-empty.
                binding.tvConfirm.isEnabled = !s?.trim().isNullOrEmpty()
            }

        })

        // The confirm drawable and colour state list are resolved against a theme built from the
        // ledger's theme id, so they follow the current skin.
        val themeId = LedgerBookManager.getThemeId()
        val theme = resources.newTheme()
        theme.applyStyle(ThemeResourceMapper.instance.getThemeStyle(themeId), true)

        binding.tvConfirm.background = ResourcesCompat.getDrawable(resources, R.drawable.sk_category_editor_confirm, theme)
        binding.tvConfirm.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.sk_category_editor_confirm, theme))

        binding.tvConfirm.setOnClickListener {
            val label = binding.etLabelName.editableText.trim().toString()
            // "无标签" is reserved and cannot be used as a label name
            if (label != "无标签") {
                showLoadingDialog(false)
                viewModel.saveLabel(label)
            } else {
                // The reserved name is refused before any loading dialog is shown, so no result is
                // awaited here.
                showToast("创建不成功，请修改标签名称")
            }
        }
        // A non-empty originalName switches the title and pre-fills the field, and the text passes
        // through the same filters. The cursor moves to the end after 100 ms.
        if (viewModel.originalName.isNotEmpty()) {
            binding.tvTitle.text = "编辑标签"
            binding.etLabelName.setText(viewModel.originalName)
            binding.etLabelName.postDelayed({
                binding.etLabelName.setSelection(binding.etLabelName.length())
            }, 100)
        }

        // Only IME_ACTION_UNSPECIFIED is consumed, by hiding the keyboard. Other actions return
        // false and get the default handling.
        binding.etLabelName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                com.fennovo.jizhang.utils.KeyboardUtils.hideKeyboard(binding.etLabelName, context)
                true
            } else false
        }
        updateEditMargins()
    }

    fun focusInput() {
        binding.etLabelName.post {
            binding.etLabelName.requestFocus()
            KeyboardUtils.showKeyboard(binding.etLabelName)
        }
    }

    fun hideKeyboardAndFinish() {
        // The activity is not finished here; the host's hideSheet does the closing, and with any
        // other host only the keyboard is hidden.
        KeyboardUtils.hideKeyboard(binding.etLabelName)
        (activity as? LedgerAddLabelActivity)?.hideSheet()
    }

    // Rejects any input that contains whitespace
    private val whitespaceFilter: InputFilter = InputFilter { source, _, _, _, _, _ ->
        val pattern = Pattern.compile("^[^\\s]*$")
        // Only the inserted chunk is checked, not the resulting text: returning "" discards the
        // whole insertion, and null keeps it as typed.
        val matcher = pattern.matcher(source)
        if (!matcher.matches()) {
            ""
        } else null
    }

}
