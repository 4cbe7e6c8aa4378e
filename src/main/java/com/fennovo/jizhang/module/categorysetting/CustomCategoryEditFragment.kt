/*
 * Runs the editor sheet for adding or renaming a category. The user types a name and picks an icon
 * from a grid, and Done submits through a view model shared with the hosting activity. Add and
 * edit results come back through LiveData observers, which clear the submitting flag and then
 * either close the sheet or re-enable Done. Done is enabled only when nothing is submitting and
 * the name is non-empty and valid, and that check is repeated on text changes, icon clicks and
 * results. Scrolling the grid hides the keyboard once per showing, and onVisible re-arms this.
 */
package com.fennovo.jizhang.module.categorysetting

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
import com.fennovo.jizhang.databinding.SkCustomCategoryEditFragmentBinding
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.SpanSizeManager
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener
import com.fennovo.sound.SoundManager
import java.util.regex.Pattern
import kotlin.math.abs

class CustomCategoryEditFragment : BaseFragment(), CustomCategoryAdapter.ItemClickListener,
    RecyclerViewScrollListener.ScrollCallback {

    companion object {
        fun create() = CustomCategoryEditFragment()
    }

    private lateinit var mBinding: SkCustomCategoryEditFragmentBinding
    private lateinit var mAdapter: CustomCategoryAdapter
    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with
     * anything else in the same activity.
     */
    private val mViewModel: CustomCategoryEditViewModel by activityViewModels()

    private var inMethodManager: InputMethodManager? = null

    /**
     * Fetches the input method service lazily on first use. Clearing keyboardPending stops later
     * scrolls from asking again until onVisible sets it back.
     */
    private fun hideKeyboard() {
        if (inMethodManager == null) {
            inMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        inMethodManager?.hideSoftInputFromWindow(mBinding.etCateName.windowToken, 0)
        keyboardPending = false
    }

    private var keyboardPending = true

    // Hides the keyboard once the list is scrolled noticeably
    override fun onScrolled(dx: Int, dy: Int) {
        // A 10 px threshold filters out jitter: dy = 4 is ignored, while dy = -12 hides the
        // keyboard.
        if (keyboardPending && abs(dy) > 10) {
            hideKeyboard()
        }
    }

    /**
     * Called at view creation and on every configuration change, because the result depends on
     * whether the activity is on a foldable display. On a foldable, the grid and the name row
     * share the fold margin as their side inset. Otherwise the grid has no padding and the name
     * row has 20 dp sides. The top margin is 16 dp in both cases.
     */
    private fun updateLayoutMargins() {
        val layoutParams = mBinding.flCateName.layoutParams as ViewGroup.MarginLayoutParams
        val topMargin: Int = DensityUtils.dpToPx(16)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val sideMargin: Int = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvCateList.setPadding(sideMargin, 0, sideMargin, 0)
            layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0)
        } else {
            val sideMargin: Int = DensityUtils.dpToPx(20)
            mBinding.rvCateList.setPadding(0, 0, 0, 0)
            layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0)
        }
    }

    /**
     * The keyboard is hidden first. The sheet is hidden only when the host is
     * CustomCategoryEditActivity, so under any other host only the keyboard goes away.
     */
    fun closeEditor() {
        hideKeyboard()
        if (activity is CustomCategoryEditActivity) {
            (activity as CustomCategoryEditActivity).hideSheet()
        }
    }

    fun onVisible() {
        this.keyboardPending = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only positive resource ids are applied, so 0 or a negative id leaves the current icon
        // showing.
        mViewModel.iconResId.observe(viewLifecycleOwner, Observer {
            if (it > 0) {
                mBinding.cateIconView.setStrokeImageResource(it)
            }
        })
        // Any value other than "success" counts as a failure. The editor then stays open with Done
        // re-enabled so the user can retry.
        mViewModel.addResult.observe(viewLifecycleOwner, Observer {
            submitting = false
            if (it == "success") {
                closeEditor()
            } else {
                mBinding.tvDone.isEnabled = true
            }
        })
        mViewModel.editResult.observe(viewLifecycleOwner, Observer {
            submitting = false
            if (it == "success") {
                closeEditor()
            } else {
                mBinding.tvDone.isEnabled = true
            }
        })
        // Prefills the name only when the current category has a non-empty name. The cursor move
        // is posted 50 ms later, and any exception it throws is only printed.
        mViewModel.currentCategory?.run {
            if (category_name()?.length ?: 0 > 0) {
                mBinding.etCateName.setText(category_name())
                mBinding.etCateName.postDelayed(Runnable {
                    try {
                        mBinding.etCateName.setSelection(mBinding.etCateName.text.length)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 50)
            }
        }
        // Loading starts after the observers are registered.
        mViewModel.loadData()
        // The sheet is expanded 100 ms later, and only when the host is
        // CustomCategoryEditActivity.
        mBinding.container.postDelayed(Runnable {
            if (activity is CustomCategoryEditActivity) {
                (activity as CustomCategoryEditActivity).expandSheet()
            }
        }, 100)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutMargins()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkCustomCategoryEditFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = CustomCategoryAdapter(requireContext(), this)
        updateLayoutMargins()
        mBinding.titleText.setOnClickListener {
            if (mViewModel.isEditMode) {
                EventTracker.logEventValue(
                    "category_edit",
                    "\u7c7b\u522b\u7f16\u8f91\u5f39\u5c42_\u70b9\u51fb\u53d6\u6d88"
                )
            }
            closeEditor()
        }
        mBinding.ivClear.setOnClickListener {
            mBinding.etCateName.setText("")
        }
        mBinding.tvDone.setOnClickListener {
            // submitting takes the Boolean returned by editCategory or addCategory. Done stays
            // disabled only when that call returns true. The tracking event is logged only in edit
            // mode.
            submitting = if (mViewModel.isEditMode) {
                EventTracker.logEventValue(
                    "category_edit",
                    "\u7c7b\u522b\u7f16\u8f91\u5f39\u5c42_\u70b9\u51fb\u5b8c\u6210"
                )
                mViewModel.editCategory(mBinding.etCateName.text.toString())
            } else {
                mViewModel.addCategory(mBinding.etCateName.text.toString())
            }
            mBinding.tvDone.isEnabled = !submitting
        }
        // This runs before the prefill in onActivityCreated. That later setText goes through the
        // watcher added below, which recomputes the same state.
        mBinding.tvDone.isEnabled =
            mBinding.etCateName.editableText?.isNotEmpty() == true && mViewModel.isNameValid(
                mBinding.etCateName.editableText.toString()
            )
        // The whitespace filter runs before the 4-character limit. An insert that contains any
        // whitespace is dropped whole, so pasting "ab c" inserts nothing.
        mBinding.etCateName.filters = arrayOf(NoWhitespaceFilter, InputFilter.LengthFilter(4))
        mBinding.etCateName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before the empty and validity checks. The clear button, by
                // contrast, follows the raw length.
                mBinding.tvDone?.isEnabled = !submitting &&
                    s?.trim()?.isNotEmpty() == true && mViewModel.isNameValid(s?.trim().toString())
                mBinding.ivClear.visibility =
                    if (mBinding.etCateName.text.length > 0) View.VISIBLE else View.GONE
            }
        })
        mBinding.cateIconView.isSelected = true
        // Five columns. With the item animator set to null, the notifyItemChanged calls in
        // onItemClick redraw cells without the default change animation.
        val layoutManager = GridLayoutManager(requireContext(), 5)
        SpanSizeManager.manageSpanSize(layoutManager, mAdapter)
        mBinding.rvCateList.layoutManager = layoutManager
        mBinding.rvCateList.adapter = mAdapter
        mBinding.rvCateList.itemAnimator = null
        val scrollListener = RecyclerViewScrollListener()
        scrollListener.setCallback(this)
        mBinding.rvCateList.addOnScrollListener(scrollListener)
    }

    // Rejects any input that contains whitespace
    object NoWhitespaceFilter : InputFilter {
        override fun filter(
            sequence: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning null keeps the source as typed, and "" discards it. An empty source, as in
            // a deletion, matches the pattern, so deleting is never blocked.
            val matcher = Pattern.compile("^[^\\s]*$").matcher(sequence)
            return if (matcher.matches()) null else ""
        }
    }

    /**
     * True from a Done press whose call returned true until an add or edit result arrives.
     */
    private var submitting = false

    /**
     * A null item is ignored. selectIcon may return a second index, and when it is non-negative
     * that cell is refreshed along with the clicked position. Done is re-evaluated only in edit
     * mode, so in add mode an icon click leaves it unchanged.
     */
    override fun onItemClick(categoryItem: CategoryItem?, position: Int) {
        categoryItem?.run {
            SoundManager.playSoundIfEnabled(0, activity)
            SoundManager.playSoundIfEnabled(5, activity)
            val index = mViewModel.selectIcon(categoryItem)
            if (index >= 0) {
                mAdapter.notifyItemChanged(index)
            }
            mAdapter.notifyItemChanged(position)

            if (mViewModel.isEditMode) {
                val name = mBinding.etCateName.text.toString()
                mBinding.tvDone.isEnabled = !submitting &&
                    mViewModel.isNameValid(name) && name.isNotEmpty()
            }
        }
    }
}
