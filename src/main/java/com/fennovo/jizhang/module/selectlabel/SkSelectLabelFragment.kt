/*
 * Shows the labels loaded by the activity-scoped SkLabelManagerViewModel as single-select tags in
 * a TagFlowLayout, with a fixed add-label entry appended after them. The creation arguments are
 * copied into the view model before loadLabels runs, and the loadState observer rebuilds the tag
 * list each time a load succeeds. The selectedItem field holds the chosen adapter index across
 * reloads, and confirming posts that tag's text as a LabelHolder on EventBus. EventBus
 * registration spans from onActivityCreated to onDestroy, so a LabelEvent resets the selection and
 * reloads the list.
 */
package com.fennovo.jizhang.module.selectlabel

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkSelectLabelFragmentBinding
import com.fennovo.jizhang.event.LabelHolder
import com.fennovo.jizhang.module.label.LabelEvent
import com.fennovo.jizhang.module.label.SkAddLabelActivity
import com.fennovo.jizhang.module.label.SkLabelManagerViewModel
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.flowlayout.FlowLayout
import com.fennovo.jizhang.widget.flowlayout.TagAdapter
import com.fennovo.jizhang.widget.flowlayout.TagFlowLayout
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkSelectLabelFragment : BaseFragment() {
    
    /**
     * Scoped to the host activity, so the extCid, selectedPosition, labelQuery and labelType
     * written in onViewCreated are shared with anything else using this view model in that
     * activity.
     */
    private val mViewModel: SkLabelManagerViewModel by activityViewModels()
    private lateinit var mBinding: SkSelectLabelFragmentBinding
    private var tagAdapter: TagAdapter<String>? = null
    /**
     * Index into the adapter's data list, with -1 meaning nothing is selected; it survives
     * reloads, so the same index is reselected when new data arrives.
     */
    private var selectedItem = -1
    
    companion object {
        /**
         * Argument keys do not match the parameter names: selectedPosition is stored under
         * "cateType", query under "cateName" and labelType under "labelName". onViewCreated reads
         * them back with the same keys.
         */
        fun newInstance(
            cid: String,
            selectedPosition: Int,
            query: String?,
            labelType: String?
        ): SkSelectLabelFragment {
            val fragment = SkSelectLabelFragment().apply {
                arguments = Bundle().apply {
                    putString("cid", cid)
                    putInt("cateType", selectedPosition)
                    putString("cateName", query)
                    putString("labelName", labelType)
                }
            }
            return fragment
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SkSelectLabelFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }
    
    /**
     * The observer and the adapter are set up before loadLabels is called, so the adapter already
     * exists when loaded labels reach the observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLabels()
        setupClickListeners()
        setupTagFlowLayout()
        
        // Trigger the sheet to expand after a short delay
        mBinding.rootFrame.postDelayed({
            (activity as? SkSelectLabelActivity)?.expandSheet()
        }, 100)
        
        // Load initial data
        mViewModel.extCid = arguments?.getString("cid") ?: ""
        // Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when
        // arguments is null.
        mViewModel.selectedPosition = arguments?.getInt("cateType") ?: -1
        mViewModel.labelQuery = arguments?.getString("cateName") ?: ""
        mViewModel.labelType = arguments?.getString("labelName") ?: ""
        mViewModel.loadLabels(true)
        
        updateContentPadding()
    }
    
    /**
     * Registration is paired with the unregister in onDestroy rather than with the view lifecycle,
     * so events are received while the view is being recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
    }
    
    /**
     * Re-applies the status-bar top padding and the foldable side margins when the configuration
     * changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContentPadding()
    }
    
    private fun observeLabels() {
        // Only the "success" state is handled; any other state leaves the current views as they
        // are.
        mViewModel.loadState.observe(viewLifecycleOwner) { state ->
            if (state == "success") {
                mBinding.labelContainer.visibility = View.GONE
                mBinding.tagLayout.visibility = View.VISIBLE
                
                val labels = mViewModel.labels
                // With no labels, the placeholder container is shown instead of the tags, and no
                // add entry is created.
                if (labels.size > 0) {
                    val dataList: MutableList<String> = ArrayList()
                    for (l in labels) {
                        dataList.add(l.nameStr())
                    }
                    // The add entry is always last, which is how onTagClick recognises it by
                    // position + 1 == count.
                    dataList.add("添加标签")
                    tagAdapter?.setData(dataList)
                    
                    // Handle initial selected label
                    val originName = mViewModel.labelType
                    // An existing selection takes priority over the labelType argument; for
                    // example, after a LabelEvent sets index 0, the first tag is selected again.
                    if (selectedItem >= 0) {
                        mBinding.tagLayout.setSelected(selectedItem)
                    } else if ("" != originName) {
                        // Scans every entry and keeps the last match, so if labelType equals the
                        // text at index 2, selectedItem becomes 2; with no match it stays -1 and
                        // nothing is selected.
                        for ((i, label) in dataList.withIndex()) {
                            if (label == originName) {
                                selectedItem = i
                            }
                        }
                        if (selectedItem >= 0) {
                            mBinding.tagLayout.setSelected(selectedItem)
                        }
                    }
                } else {
                    mBinding.labelContainer.visibility = View.VISIBLE
                    mBinding.tagLayout.visibility = View.GONE
                }
            }
        }
    }
    
    private fun setupClickListeners() {
        mBinding.spaceView.setOnClickListener {
            closeSelectActivity()
        }
        
        // Opens the add-label screen with the same view model context and the same fixed label
        // string that the add entry in the tag list uses.
        mBinding.titleView.setOnClickListener {
            SkAddLabelActivity.start(
                requireActivity(),
                mViewModel.extCid,
                mViewModel.selectedPosition,
                mViewModel.labelQuery,
                "定时记账"
            )
        }
        
        mBinding.cancelButton.setOnClickListener {
            closeSelectActivity()
        }
        
        mBinding.confirmButton.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)
            // With no selection this posts an empty string, which receivers get as the chosen
            // label text.
            val text = if (selectedItem >= 0) tagAdapter?.getItem(selectedItem).toString() else ""
            EventBus.getDefault().post(LabelHolder(text))
            closeSelectActivity()
        }

        // Builds a theme from the effective skin so the button drawable and colours resolve the
        // active skin's attributes instead of the activity's theme.
        val theme: Resources.Theme = resources.newTheme()
        val themeStyle = ThemeResourceMapper.instance.getThemeStyle(SkinManager.getEffectiveSkinId())
        theme.applyStyle(themeStyle, true)
        
        mBinding.confirmButton.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.sk_style_button_bg_1,
            theme
        )
        
        // Below API 23, colour state lists cannot resolve theme attributes, so the skin's
        // colorPrimary is resolved and applied directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val textColor = SkinManager.resolveThemeAttr(theme, R.attr.colorPrimary)
            mBinding.confirmButton.setTextColor(textColor)
        } else {
            val buttonTextColor = ResourcesCompat.getColorStateList(
                resources,
                R.color.sk_skin_refund_amount_color,
                theme
            )
            mBinding.confirmButton.setTextColor(buttonTextColor)
        }
    }
    
    /**
     * Uses the status bar height as top padding; on foldable displays the sk_fold_margin dimension
     * is added as left and right padding.
     */
    private fun updateContentPadding() {
        val statusBarHeight = DensityUtils.getStatusBarHeight(requireContext())
        
        // Handle foldable device
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val normalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(normalPadding, statusBarHeight, normalPadding, 0)
        } else {
            mBinding.contentLayout.setPadding(0, statusBarHeight, 0, 0)
        }
    }
    
    private fun setupTagFlowLayout() {
        val inflater = LayoutInflater.from(context)
        
        tagAdapter = object : TagAdapter<String>(arrayListOf()) {
            // Called per tag; a fresh skin theme is built for each view so the background and text
            // colours follow the currently effective skin.
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val view = inflater.inflate(
                    R.layout.sk_flowlayout_item,
                    mBinding.tagLayout,
                    false
                )
                
                val labelLl = view.findViewById<LinearLayout>(R.id.ll_bg)
                val textView = view.findViewById<TextView>(R.id.tv_item)
                val imageView = view.findViewById<ImageView>(R.id.iv_select)
                
                // Text starting with "#" hides the selection icon; every other entry, including
                // the add entry, shows it.
                if (s!!.startsWith("#")) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                }
                
                // Apply theme to background
                val tagTheme = this@SkSelectLabelFragment.resources.newTheme()
                tagTheme.applyStyle(
                    ThemeResourceMapper.instance.getThemeStyle(SkinManager.getEffectiveSkinId()),
                    true
                )
                labelLl.background = ResourcesCompat.getDrawable(
                    this@SkSelectLabelFragment.resources,
                    R.drawable.sk_bg_stroke_theme_returned,
                    tagTheme
                )
                
                // Apply theme to text
                val themeColors = ResourcesCompat.getColorStateList(
                    this@SkSelectLabelFragment.resources,
                    R.color.sk_account_selector_color,
                    tagTheme
                )
                textView.setTextColor(themeColors)
                // A disabled TextView resolves its colour state list without the enabled state, so
                // the text colour comes from the selector's disabled-state entry.
                textView.isEnabled = false
                textView.text = s
                
                return view
            }
        }
        
        mBinding.tagLayout.setAdapter(tagAdapter)
        mBinding.tagLayout.setEndIsSelected(false)
        // Limits the layout to one selected tag, matching the single selectedItem index kept here.
        mBinding.tagLayout.setMaxSelectCount(1)
        mBinding.tagLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                TouchVibrator.vibrate()
                // With 3 labels the count is 4, so position 3 is the add entry. Tapping it opens
                // the add screen and leaves selectedItem unchanged.
                if (position + 1 == tagAdapter?.getCount()) {
                    SkAddLabelActivity.start(
                        requireActivity(),
                        mViewModel.extCid,
                        mViewModel.selectedPosition,
                        mViewModel.labelQuery,
                        "定时记账"
                    )
                } else {
                    // Tapping the selected tag again clears the selection, mirroring the toggle
                    // the layout shows.
                    if (position == selectedItem) {
                        selectedItem = -1
                    } else {
                        selectedItem = position
                    }
                }
                // Returning true reports the click as handled by this listener.
                return true
            }
        })
    }
    
    /**
     * Hides the sheet only when the host is SkSelectLabelActivity; in any other host this does
     * nothing.
     */
    fun closeSelectActivity() {
        val activity = activity
        if (activity is SkSelectLabelActivity) {
            activity.hideSheet()
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    
    /**
     * Delivered on the main thread. It sets the selection to index 0 before reloading, so when the
     * load succeeds the observer selects the first tag in the refreshed list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelEvent) {
        selectedItem = 0
        mViewModel.loadLabels(true)
    }
}
