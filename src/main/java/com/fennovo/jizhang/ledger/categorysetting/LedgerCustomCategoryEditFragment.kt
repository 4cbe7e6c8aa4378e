/*
 * Drives a bottom-sheet form for creating or renaming a custom ledger category: a name field, a
 * selected-icon preview and a five-column grid of category items, backed by a view model shared
 * with the host activity. The save button calls either the update or the create path, depending on
 * whether the view model is editing an existing category. Its enabled state is recomputed from the
 * trimmed name, the view model's canSave check and the in-flight submitting flag. Result LiveData
 * closes the sheet when it reports "success" and re-enables saving on any other value. Scrolling
 * the grid hides the soft keyboard.
 */
package com.fennovo.jizhang.ledger.categorysetting

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLedgerCustomCategoryEditFragmentBinding
import com.fennovo.jizhang.module.categorysetting.CategoryItem
import com.fennovo.jizhang.module.categorysetting.CustomCategoryAdapter
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.SpanSizeManager
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener
import com.fennovo.sound.SoundManager
import java.util.regex.Pattern

/**
 * Acts as both the adapter's click listener and the scroll callback, so grid taps and scroll
 * events both arrive here.
 */
class LedgerCustomCategoryEditFragment : BaseFragment(), CustomCategoryAdapter.ItemClickListener, RecyclerViewScrollListener.ScrollCallback {
    private lateinit var binding: SkLedgerCustomCategoryEditFragmentBinding

    private val viewModel by activityViewModels<LedgerCustomCategoryEditViewModel>()
    private lateinit var adapter: CustomCategoryAdapter
    /**
     * A single filter instance shared by every fragment; it keeps no state, so sharing it does not
     * carry input between screens.
     */
    private val nameFilter = NoWhitespaceFilter.instance

    private var inputMethodManager: InputMethodManager? = null

    /**
     * Holds the value returned by updateCategory or saveNewCategory and is cleared by either
     * result observer. While it is true, every place that recomputes the save button keeps it
     * disabled.
     */
    private var submitting: Boolean = false
    /**
     * Starts true and is cleared after each hide, so one scroll gesture hides the keyboard once
     * instead of on every scroll event; onScrollIdle sets it again.
     */
    private var keyboardVisible : Boolean = true

    companion object {
        fun newInstance(): LedgerCustomCategoryEditFragment = LedgerCustomCategoryEditFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SkLedgerCustomCategoryEditFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.iconResId.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                // Only a positive resource id replaces the preview icon; zero or a negative value
                // leaves the current image.
                if (t!! > 0) {
                    binding.categoryIcon.setStrokeImageResource(t)
                }
            }
        })
        // The create result and the edit result below are handled the same way: reset submitting,
        // close on "success", otherwise let the user retry.
        viewModel.resultMessage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String) {
                submitting = false
                if (t == "success") {
                    finishEditing()
                } else {
                    binding.saveText.isEnabled = true
                }
            }
        })
        viewModel.editResult.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String) {
                submitting = false
                if (t == "success") {
                    finishEditing()
                } else {
                    binding.saveText.isEnabled = true
                }
            }
        })
        // Prefills the name only for an existing category with a non-empty name. The cursor is
        // moved to the end 50 ms later, and any exception from that move is printed rather than
        // thrown.
        viewModel.category?.let { category ->
            if ((category.category_name()?.length ?: 0) > 0) {
                binding.nameInput.setText(category.category_name())
                binding.nameInput.postDelayed(object: Runnable {
                    override fun run() {
                        try {
                            binding.nameInput.setSelection(binding.nameInput.text.length)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 50)
            }
        }
        viewModel.loadItems()

        // After 100 ms, asks the host to expand its sheet; nothing happens under a different host
        // activity.
        binding.container.postDelayed(object: Runnable {
            override fun run() {
                if (activity is LedgerCustomCategoryEditActivity) {
                    val ledgerCategorySettingActivity = activity as LedgerCustomCategoryEditActivity

                    ledgerCategorySettingActivity.expandSheet()
                }
            }
        }, 100)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMargins()
    }

    /**
     * Both layouts use a 16 dp top margin. On a fold screen the fold dimension pads the grid and
     * sets the icon frame's side margins. Otherwise the grid padding is zero and the side margins
     * are 20 dp. It is called on view creation and on every configuration change.
     */
    private fun updateMargins() {
        val params = binding.iconFrame.layoutParams as ViewGroup.MarginLayoutParams

        val marginTop = DensityUtils.dpToPx(16)

        if (AppUtils.isFoldScreen(requireActivity())) {
            val verticalMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)

            binding.itemList.setPadding(verticalMargin, 0, verticalMargin, 0)

            params.setMargins(verticalMargin, marginTop, verticalMargin, 0)
        } else {
            val margin = DensityUtils.dpToPx(20)

            binding.itemList.setPadding(0, 0, 0, 0)

            params.setMargins(margin, marginTop, margin, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CustomCategoryAdapter(requireContext(), this)

        binding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (viewModel.isEditing()) {
                    EventTracker.logEventValue("multiAccountBook_category_edit", "类别编辑弹层_点击取消")
                }

                finishEditing()
            }
        })

        binding.iconImage.setOnClickListener(object : View.OnClickListener {
            // The clear control empties the field, and the text watcher then hides the control and
            // disables save.
            override fun onClick(v: View?) = binding.nameInput.setText("")
        })

        binding.saveText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The submit call's Boolean result becomes the submitting flag; the button is
                // disabled only when that result is true.
                submitting = if (viewModel.isEditing()) {
                    EventTracker.logEventValue("multiAccountBook_category_edit", "类别编辑弹层_点击完成")
                    viewModel.updateCategory(binding.nameInput.text.toString())
                } else {
                    viewModel.saveNewCategory(binding.nameInput.text.toString())
                }
                binding.saveText.isEnabled = !submitting
            }
        })

        // Initial state: enabled only for a non-empty untrimmed name that canSave accepts.
        binding.saveText.isEnabled = binding.nameInput.editableText?.isNotEmpty() == true && viewModel.canSave(binding.nameInput.editableText.toString())
        // The whitespace filter runs first, then the name is capped at four characters. For
        // example, typing "abcde" keeps "abcd", and pasting "a b" is dropped whole.
        binding.nameInput.filters = arrayOf(nameFilter, InputFilter.LengthFilter(4))
        binding.nameInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Uses the trimmed text, so a name of only spaces cannot be saved, and canSave
                // sees the name without its outer spaces.
                binding.saveText.isEnabled = !submitting && !s?.trim().isNullOrEmpty() && viewModel.canSave(s?.trim().toString())
                binding.iconImage.visibility = if (binding.nameInput.text.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.categoryIcon.isSelected = true

        // Span sizes are set by SpanSizeManager from the adapter. The item animator is removed, so
        // the notifyItemChanged calls in onItemClick redraw without change animations.
        val layoutManager = GridLayoutManager(requireContext(), 5)
        SpanSizeManager.manageSpanSize(layoutManager, adapter)
        binding.itemList.layoutManager = layoutManager
        binding.itemList.adapter = adapter
        binding.itemList.itemAnimator = null

        binding.itemList.addOnScrollListener(RecyclerViewScrollListener().also { it.setScrollCallback(this) })

        updateMargins()
    }

    override fun onScrollIdle() {
        keyboardVisible = true
    }

    override fun onItemClick(item: CategoryItem?, position: Int) {
        item?.let { data ->
            SoundManager.playSoundIfEnabled(0, activity)
            SoundManager.playSoundIfEnabled(5, activity)

            // A non-negative index from selectItem names a second row that must also be redrawn; a
            // negative value means none.
            val blockedPosition = viewModel.selectItem(data)
            if (blockedPosition >= 0) {
                adapter.notifyItemChanged(blockedPosition)
            }

            adapter.notifyItemChanged(position)

            // Only in edit mode is the save button re-checked after a selection, using the trimmed
            // name for the empty test.
            if (viewModel.isEditing()) {
                binding.saveText.isEnabled = !submitting && binding.nameInput.text.trim().isNotEmpty() && viewModel.canSave(binding.nameInput.text.toString())
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        // 如果键盘显示中，滑动时隐藏键盘
        if (keyboardVisible && Math.abs(dy) > 10) {
            hideKeyboard()
        }
    }

    /**
     * The input method manager is looked up from the context on the first call and cached for
     * later calls.
     */
    private fun hideKeyboard() {
        if (null == inputMethodManager) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            inputMethodManager = imm as InputMethodManager
        }

        inputMethodManager?.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)

        keyboardVisible = false
    }

    /**
     * Used by the title tap and by both result observers on "success"; it hides the keyboard
     * before hiding the host's sheet.
     */
    fun finishEditing() {
        hideKeyboard()
        if (activity is LedgerCustomCategoryEditActivity) {
            (activity as LedgerCustomCategoryEditActivity).hideSheet()
        }
    }

    // Rejects any input chunk that contains whitespace
    private class NoWhitespaceFilter : InputFilter {
        /**
         * An empty string discards the whole incoming chunk if it contains any whitespace
         * character. Null keeps the chunk unchanged, and an empty source, as in a deletion,
         * matches and is accepted.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            if (!Pattern.compile("^[^\\s]*$").matcher(source).matches()) {
                return ""
            }
            return null
        }

        companion object {
            val instance = NoWhitespaceFilter()
        }
    }
}
