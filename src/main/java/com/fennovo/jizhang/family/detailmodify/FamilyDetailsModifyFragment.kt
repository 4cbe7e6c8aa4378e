/*
 * Shows one account entry of the family applet: date, amount, category icon and name, the member's
 * nickname and a remark whose label can be tapped to search. The detail and category come from the
 * arguments when both are given, or else from the view model, which loads them by client id and
 * posts "update_views"; the observer answers that by calling bindViews. onCreateView must run
 * first, since it creates the binding and view model that every other method reads through
 * mBinding. The side padding is set again on each configuration change for foldable displays.
 */
package com.fennovo.jizhang.family.detailmodify

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletFamilyDetailModifyFragmentBinding
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.search.FamilySearchActivity
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.detail.DetailShareActivity
import com.fennovo.jizhang.module.search.SearchCriteria
import org.greenrobot.eventbus.EventBus

class FamilyDetailsModifyFragment : FamilyAppletBaseFragment() {

    companion object {
        /**
         * Stores each value under the key its getter below reads back, so a key changed here must
         * be changed there too.
         */
        fun newInstance(
            clintId: String,
            detail: AccountDetail?,
            category: Category?,
            isFromSearch: Boolean,
        ): FamilyDetailsModifyFragment {
            return FamilyDetailsModifyFragment().apply {
                val args = Bundle().apply {
                    putString("clintId", clintId)
                    putParcelable("detail", detail)
                    putParcelable("category", category)
                    putBoolean("from_search", isFromSearch)
                }
                arguments = args
            }
        }
    }

    /**
     * These getters read the arguments on every access; a missing client id gives an empty string
     * and a missing flag gives false.
     */
    private val category: Category?
        get() = arguments?.getParcelable("category")

    private val clientId: String
        get() = arguments?.getString("clintId") ?: ""

    private val detail: AccountDetail?
        get() = arguments?.getParcelable("detail")

    private val isFromSearch: Boolean
        get() = arguments?.getBoolean("from_search", false) ?: false

    // Clickable remark label: posts a search for the label, or opens the family search screen
    class RemarkLinkSpan(
        activity: Activity,
        private var label: String,
        private var mFromSearch: Boolean,
    ) : ClickableSpan() {

        private var activity: Activity? = activity

        /**
         * From a search, this posts the label as SearchCriteria on the default EventBus and
         * finishes the host activity; otherwise it opens FamilySearchActivity with the label.
         */
        override fun onClick(widget: View) {
            if (mFromSearch) {
                EventBus.getDefault().post(SearchCriteria(label = label))
                activity?.finish()
            } else {
                FamilySearchActivity.launch(activity, label)
            }
        }

        /**
         * Left empty so the span adds no underline or link colour; the label's colour comes only
         * from the ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {}
    }

    lateinit var mBinding: SkAppletFamilyDetailModifyFragmentBinding

    /**
     * Set in bindViews before showRemark runs; empty means the remark is shown as plain text.
     */
    private var remarkLabel: String = ""

    private fun observeViewModel() {
        // Bound to the view lifecycle so no update reaches a destroyed view; every status other
        // than "update_views" is ignored.
        mBinding.viewModel?.statusLiveData?.observe(viewLifecycleOwner) {
            when (it) {
                "update_views" -> bindViews()
                else -> {}
            }
        }
    }

    private fun showRemark(remark: String) {
        if ("" == remarkLabel) {
            mBinding.footerText.setText(remark)
        } else {
            // With label "Food" and remark "lunch" the text is "Food lunch", and both spans cover
            // 0 to 4, the label only.
            val spannableString = SpannableString("$remarkLabel $remark")
            val foregroundColorSpan =
                ForegroundColorSpan(Color.parseColor("#5976B3"))
            spannableString.setSpan(foregroundColorSpan, 0, remarkLabel.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(RemarkLinkSpan(requireActivity(),
                remarkLabel,
                isFromSearch), 0, remarkLabel.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the ClickableSpan gets no taps, and the transparent
            // highlight hides the tap background.
            mBinding.footerText.movementMethod = LinkMovementMethod.getInstance()
            mBinding.footerText.highlightColor = Color.TRANSPARENT
            mBinding.footerText.text = spannableString
        }
    }

    private fun setupShareListener() {
        mBinding.actionIconView.setOnClickListener {
            DetailShareActivity.startWithTheme(activity,
                mBinding.viewModel?.detail!!,
                mBinding.viewModel?.category!!,
                FamilyManager.getTheme())
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setToolbarTitle("", true)
        setupShareListener()

        // The observer is registered before any load starts, so the posted status is sure to reach
        // bindViews.
        observeViewModel()

        val detail = detail
        val category = category
        // Both parcelables must be present to skip the database; if either is missing, the entry
        // is loaded by clientId.
        if (detail != null && category != null) {
            mBinding.viewModel?.detail = detail
            mBinding.viewModel?.category = category
            bindViews()
        } else {
            mBinding.viewModel?.loadDetail(clientId)
        }
        updatePadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    private fun updatePadding() {
        // Foldable displays get the fold margin on both sides of both panes; other displays get
        // none.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rightLayout.setPadding(padding, 0, padding, 0)
            mBinding.leftLayout.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.rightLayout.setPadding(0, 0, 0, 0)
            mBinding.leftLayout.setPadding(0, 0, 0, 0)
        }
    }

    private fun bindViews() {
        val curCategory = mBinding.viewModel?.category
        // The icon, name and type are set only when a category exists; without one, the remark
        // section keeps its current visibility.
        if (curCategory != null) {
            val iconResIds = curCategory.getIconResId()
            mBinding.iconView.setIcon(iconResIds[0], iconResIds[1])
            mBinding.secondaryText.setText(curCategory.category_name())
            mBinding.tertiaryText.setText(curCategory.getCategoryTypeShow())
        }
        mBinding.viewModel?.apply {
            detail?.let { curDetails ->
                mBinding.primaryText.setText(curDetails.getFormatDate())
                mBinding.customFontText.setText(curDetails.getAccountString())
                // A missing uid is checked as an empty string, and any uid that is not the
                // inviter's shows the invitee's nickname.
                val isInviter = FamilyManager.isUidInviter(curDetails.uid() ?: "")
                val userName = if (isInviter) {
                    FamilyManager.getInviterNick()
                } else {
                    FamilyManager.getInviteeNick()
                }
                mBinding.nameText.setText(userName)
                remarkLabel = curDetails.getRemarkLabel()
                if (curCategory != null) {
                    val remark: String = curDetails.remark() ?: ""
                    // Visibility depends on the full remark, but the shown text is the remark
                    // without its label, which is placed in front as the clickable prefix.
                    if (remark.isEmpty()) {
                        mBinding.remarkFl.visibility = View.GONE

                    } else {
                        mBinding.remarkFl.visibility = View.VISIBLE
                        val remark = curDetails.getNoLabelRemark()
                        showRemark(remark)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_applet_family_detail_modify_fragment,
            container,
            false)
        // Scoped to this fragment, so the same instance and its loaded fields remain across
        // configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this)[FamilyDetailsModifyViewModel::class.java]
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Reload the detail from the database each time the screen comes back
    override fun onResume() {
        super.onResume()
        // Takes the loaded detail's client id first and falls back to the argument; with neither,
        // nothing loads. On the first resume this reloads even when the arguments already gave the
        // detail.
        mBinding.viewModel?.detail?.let {
            mBinding.viewModel?.loadDetail(it.client_id().toString())
        } ?: run {
            if (clientId.isNotEmpty()) {
                mBinding.viewModel?.loadDetail(clientId)
            }
        }
    }
}
