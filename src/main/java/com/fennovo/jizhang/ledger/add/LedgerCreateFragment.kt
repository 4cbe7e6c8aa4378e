/*
 * Shows a form for creating a ledger: the user types a name and picks a color from a five-column
 * grid, and Save passes the trimmed name to a view model shared with the host activity. The
 * fragment is the handler for both the layout and the color adapter, so color picks come back
 * through onItemPicked and button taps through onSaved and onCancelClick. Views are wired in
 * onViewCreated. Observers, the view model's submit call and prefilling the name happen in
 * onActivityCreated. When the view model reports success, an event goes out on EventBus and the
 * sheet is hidden through LedgerCreateActivity.
 */
package com.fennovo.jizhang.ledger.add

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.common.base.BaseFragment
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerCreateFragmentBinding
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.theme.LedgerThemeColors
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class LedgerCreateFragment : BaseFragment(), AddLedgerListener {
    companion object Factory {
        fun create(): LedgerCreateFragment {
            return LedgerCreateFragment()
        }
    }

    /**
     * Scoped to the activity, so the fragment and its host activity share one instance.
     */
    private val mViewModel: LedgerCreateViewModel by activityViewModels()
    private lateinit var mBinding: SkAppletLedgerCreateFragmentBinding

    // Only letters, digits, CJK characters and '-' may be typed into the name
    private val nameFilter: InputFilter = object : InputFilter {
        // Checks the whole inserted text at once. If it matches, returning null keeps it.
        // Otherwise returning "" drops all of it. For example, typing "a" is accepted, but pasting
        // "ab c" inserts nothing because of the space.
        override fun filter(
            source: CharSequence,
            sourceStart: Int,
            sourceEnd: Int,
            destSpanned: Spanned?,
            destinationStart: Int,
            destinationEnd: Int
        ): CharSequence? {
            val pattern = Pattern.compile("[a-zA-Z0-9\u4E00-\u9FA5-]{1,10}$")
            val matcher = pattern.matcher(source)
            if (!matcher.matches()) return ""
            return null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = SkAppletLedgerCreateFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        mBinding.handler = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting itemAnimator to null stops notifyItemChanged from playing a change animation on
        // the color rows.
        mBinding.rvColors.layoutManager = GridLayoutManager(context, 5)
        mBinding.rvColors.adapter = LedgerCreateColorAdapter(
            requireContext(), this
        )
        mBinding.rvColors.itemAnimator = null

        // Save starts disabled because the watcher only runs once the text changes.
        mBinding.tvSave.isEnabled = false
        // Filters run in order. The LengthFilter then caps the accepted text at 8 characters in
        // total.
        mBinding.etName.filters = arrayOf(nameFilter, InputFilter.LengthFilter(8))
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // A name of only spaces, such as "  ", trims to empty and keeps Save disabled.
                mBinding.tvSave.isEnabled = mBinding.etName.text.trim().isNotEmpty()
            }

        })
        updatePadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.finishedLive.observe(viewLifecycleOwner) {
            // The loading dialog from onSaved closes whether the save succeeded or not.
            dismissLoadingDialog()
            if (it) {
                EventBus.getDefault().post(FilterOption.createType5())
                mBinding.container.postDelayed({ onCancelClick() }, 200L)
            }
        }
        mViewModel.selectedColorLive.observe(viewLifecycleOwner) {
            mBinding.actionIcon.setImageDrawable(
                LedgerThemeColors.createUniformDrawable(
                    it, DensityUtils.dp(56).toFloat()
                )
            )
        }
        // setText triggers the watcher, so Save becomes enabled when colorKey is not blank.
        mViewModel.submit()
        mBinding.etName.setText(mViewModel.colorKey)
        // After 200 ms the sheet expands and the caret moves to the end of the prefilled name. Any
        // exception from this is ignored.
        mBinding.container.postDelayed({
            (activity as? LedgerCreateActivity)?.expandSheet()
            try {
                val len = mBinding.etName.text.length
                if (len > 0) mBinding.etName.setSelection(len)
            } catch (e: Exception) {
            }
        }, 200)
    }

    /**
     * Foldable displays get horizontal padding from the sk_fold_margin dimension, and other
     * displays get none. This also runs on every configuration change.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val maxsize = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.container.setPadding(maxsize, 0, maxsize, 0)
        } else {
            mBinding.container.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The result arrives later through finishedLive, which dismisses the loading dialog.
     */
    override fun onSaved() {
        KeyboardUtils.hideKeyboard(mBinding.etName)
        showLoadingDialog(false)
        mViewModel.save(mBinding.etName.text.trim().toString())
    }

    override fun onCancelClick() {
        KeyboardUtils.hideKeyboard(mBinding.etName)
        (activity as? LedgerCreateActivity)?.hideSheet()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    /**
     * selectColor returns the previously selected row, or a negative number if there was none.
     * Both rows are refreshed so the old highlight clears and the new one appears.
     */
    override fun onItemPicked(data: LedgerCreateViewModel.ColorItem?, position: Int) {
        data ?: return
        val lastPosition = mViewModel.selectColor(data)
        if (lastPosition >= 0) {
            mBinding.rvColors.adapter?.notifyItemChanged(lastPosition)
        }
        mBinding.rvColors.adapter?.notifyItemChanged(position)
        mBinding.actionIcon.setImageDrawable(
            LedgerThemeColors.createUniformDrawable(
                data.color, DensityUtils.dp(56).toFloat()
            )
        )
    }

    /**
     * Posted so that focus and the keyboard are requested only after the EditText has been laid
     * out.
     */
    fun focusNameInput() {
        mBinding.etName.post {
            mBinding.etName.requestFocus()
            KeyboardUtils.showKeyboard(mBinding.etName)
        }
    }
}
