/*
 * Shows one ledger record in detail and offers edit, delete, share and picture preview for it. The
 * fragment inflates a data-binding layout whose viewModel is a fragment-scoped
 * LedgerDetailsModifyViewModel. onActivityCreated either seeds that view model with the detail and
 * category passed in the arguments or asks it to load the record by client id, and onResume
 * reloads the record each time the screen comes back. The view model answers through
 * actionLiveData strings: "update_views" redraws the fields, "update_image" loads the attached
 * picture with Glide, and "finish" posts change events and closes the activity. The remarkLabel
 * field is written in updateViews and read in showRemark, so the label must be refreshed before
 * the remark is drawn.
 */
package com.fennovo.jizhang.ledger.detailsmodify

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentDetailModifyBinding
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.event.EmptySwitch
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountActivity
import com.fennovo.jizhang.ledger.event.RecordChangedEvent
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.search.LedgerSearchActivity
import com.fennovo.jizhang.module.detail.DetailShareActivity
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity
import com.fennovo.jizhang.module.search.SearchCriteria
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.VipModuleHolder
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.sound.SoundManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerDetailsModifyFragment : LedgerAppletBaseFragment() {

    companion object {
        /**
         * Packs the four inputs into the argument bundle under the keys that getClientId,
         * getDetail, getCategory and isFromSearch read back. Detail and category may be null; in
         * that case the screen loads the record by the clintId value instead.
         */
        fun newInstance(
            clintId: String,
            detail: AccountDetail?,
            category: Category?,
            fromSearch: Boolean
        ): LedgerDetailsModifyFragment {
            val fragment = LedgerDetailsModifyFragment()
            val bundle = Bundle()
            bundle.putString("clintId", clintId)
            bundle.putParcelable("detail", detail)
            bundle.putParcelable("category", category)
            bundle.putBoolean("from_search", fromSearch)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView. Every other method dereferences it, so none of them may run before
     * the view exists.
     */
    lateinit var mBinding: LedgerFragmentDetailModifyBinding

    /**
     * Label prefix of the current remark, copied from the record in updateViews. While it is
     * empty, the remark is shown as plain text with no clickable part.
     */
    private var remarkLabel = ""

    /**
     * Clickable span over the remark label. If the screen was opened from search, a tap posts the
     * label as a SearchCriteria on EventBus and finishes this activity. Otherwise it starts
     * LedgerSearchActivity with the label as its filter. Its empty updateDrawState keeps the
     * colour set by the ForegroundColorSpan.
     */
    class RemarkLinkSpan(private val activity: Activity, private val label: String, private val fromSearch: Boolean) :
        ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            // Leaves the paint untouched so the label keeps its own colour and has no underline
        }

        override fun onClick(widget: View) {
            if (fromSearch) {
                EventBus.getDefault().post(SearchCriteria(label, "", ""))
                activity.finish()
            } else {
                LedgerSearchActivity.startWithFilters(activity, label, 0L, "")
            }
        }
    }

    /**
     * Maps the view model's action strings to UI work, and ignores any other string. Observing
     * with viewLifecycleOwner stops delivery once the view is destroyed.
     */
    private fun observeViewModel() {
        mBinding.viewModel?.actionLiveData?.observe(viewLifecycleOwner, Observer { action ->

            when(action) {
                "finish" -> {
                    // Tells other EventBus subscribers that records changed, before this activity
                    // closes.
                    EventBus.getDefault().post(ToggleOption())
                    EventBus.getDefault().post(RecordChangedEvent())
                    activity?.finish()
                }
                "update_views" -> {
                    updateViews()
                }
                "update_image" -> {
                    // An empty imagePath means there is no picture. onActivityCreated resets it to
                    // empty, so nothing loads until the view model sets a path.
                    if ("" != mBinding.viewModel?.imagePath) {
                        Glide.with(this@LedgerDetailsModifyFragment).asBitmap()
                            .load("file://${mBinding.viewModel?.imagePath}")
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Once the bitmap has arrived, the placeholder frame is
                                    // replaced by the real image view.
                                    mBinding.gridImageView.visibility = View.VISIBLE
                                    mBinding.gridImageViewGapFl.visibility = View.GONE

                                    val bitmap = Bitmap.createBitmap(resource)
                                    val height = bitmap.height
                                    val widht = bitmap.width

                                    mBinding.gridImageView.setImageSize(widht, height) //bitmap的原始宽高

                                    // setImages takes a list, so the single picture is wrapped in
                                    // a one-element list.
                                    val list = ArrayList<String>()
                                    list.add("file://${mBinding.viewModel?.imagePath}")
                                    mBinding.gridImageView.setImages(list)
                                }
                            })
                    }
                }
            }
        })

    }

    /**
     * Draws the remark, with the label in front when there is one. Example: label "#food" and text
     * "lunch" give "#food lunch". Indices 0 to 4 are coloured and clickable; the space and the
     * text stay plain.
     */
    private fun showRemark(text: String) {
        if ("" == remarkLabel) {
            mBinding.labelText.text = text
        } else {
            val spannableString = SpannableString("$remarkLabel $text")

            spannableString.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        "#5976B3"
                    )
                ), 0, remarkLabel.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Both spans cover exactly the label. INCLUSIVE_EXCLUSIVE ends them before the
            // separating space, so only the label reacts to taps.
            spannableString.setSpan(RemarkLinkSpan(requireActivity(), remarkLabel, isFromSearch()), 0, remarkLabel.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // ClickableSpan only receives taps through LinkMovementMethod. Setting highlightColor
            // to 0 removes the tap highlight.
            mBinding.labelText.movementMethod = LinkMovementMethod.getInstance()
            mBinding.labelText.highlightColor = 0
            mBinding.labelText.text = spannableString
        }
    }

    /**
     * Each argument reader falls back to null, false or an empty string when the arguments or the
     * key are missing.
     */
    private fun getDetail(): AccountDetail? = arguments?.getParcelable("detail")

    private fun isFromSearch(): Boolean = arguments?.getBoolean("from_search", false) ?: false

    private fun getCategory(): Category? = arguments?.getParcelable("category")

    private fun getClientId(): String = arguments?.getString("clintId") ?: ""

    /**
     * The handlers read the view model's detail and category at click time, not at binding time,
     * so they see a record that loads later.
     */
    private fun bindClickListeners() {
        // The edit row opens the add-account screen with the current record. If detail or category
        // is still null, the click throws NullPointerException instead of opening the editor.
        mBinding.fifthRow.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)

            LedgerAddAccountActivity.start(
                activity,
                mBinding.viewModel?.detail ?: throw NullPointerException(),
                mBinding.viewModel?.category ?: throw NullPointerException(),
                mBinding.viewModel?.fromSearch ?: false
            )
        }

        mBinding.fourthRow.setOnClickListener {
            // Role id 3 gets a different delete warning text from every other role.
            val message: String = if (LedgerBookManager.getCurrentRoleId() == 3) {
                "删除后账本所有者和管理员可通过【数据恢复】找回近30天的数据"
            } else {
                "删除后可使用会员功能【数据恢复】找回近30天的数据"
            }

            val dialog = AlertDialog.Builder(
                requireContext()
            )
                .setTitle("确认删除")
                .setMessage(message)
                .setPositiveButton("删除"
                ) { _, _ ->
                    if (null != mBinding.viewModel?.detail) {
                        // Delete is only requested while a record is loaded.
                        mBinding.viewModel?.delete()
                    }

                    // The sounds play on confirm, whether or not there was a record to delete.
                    SoundManager.playSoundIfEnabled(0, context)
                    SoundManager.playSoundIfEnabled(2, context)
                }
              .setNegativeButton("取消", DismissOnClickListener)
              .create()
            dialog.show()
        }

        // Opens the share screen with the current ledger theme and replaces the activity
        // transition with the bottom_to_top_in and fade_out animations. The same null rule as the
        // edit row applies.
        mBinding.secondCategoryIconView.setOnClickListener {
            DetailShareActivity
                .startWithTheme(
                    activity,
                    mBinding.viewModel?.detail ?: throw NullPointerException(),
                    mBinding.viewModel?.category ?: throw NullPointerException(),
                    LedgerBookManager.getThemeId()
                )
            activity?.overridePendingTransition(
                R.anim.bottom_to_top_in,
                R.anim.fade_out
            )
        }

        // The loaded image and its placeholder frame open the same preview. An empty path is
        // passed when none is set, and the last flag is false when the role id is 4.
        mBinding.gridImageView.setOnClickListener {
            PreviewPicActivity.start(
                requireContext(),
                mBinding.viewModel?.imagePath ?: "",
                null,
                mBinding.viewModel?.detail,
                true,
                isNotSharedLedger()
            )
        }

        mBinding.gridImageViewGapFl.setOnClickListener {
            PreviewPicActivity.start(
                requireContext(),
                mBinding.viewModel?.imagePath ?: "",
                null,
                mBinding.viewModel?.detail,
                true,
                isNotSharedLedger()
            )
        }
    }

    /**
     * On foldable displays, adds the fold margin as left and right padding to the first two rows;
     * on other displays it clears that padding. It runs at creation and on every configuration
     * change, so the padding follows the current display.
     */
    private fun applyFoldPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.secondRow.setPadding(padding, 0, padding, 0)
            mBinding.firstRow.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.secondRow.setPadding(0, 0, 0, 0)
            mBinding.firstRow.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Redraws the screen from the view model's category and detail. Each block is skipped while
     * its value is null, so the method can run before loading finishes and fills in only what is
     * present.
     */
    private fun updateViews() {
        if (LedgerBookManager.isMultiple()) {
            mBinding.memberFl.visibility = View.VISIBLE
        } else {
            mBinding.memberFl.visibility = View.GONE
        }

        val curCategory = mBinding.viewModel?.category
        curCategory?.let {
            val iconResId = curCategory.iconResId
            mBinding.categoryIconView.setIcon(iconResId[0], iconResId[1])
            mBinding.firstTextView.text = curCategory.category_name()
            mBinding.secondTextView.text = curCategory.categoryTypeShow
            curCategory.ext_cid()
        }

        val curDetails = mBinding.viewModel?.detail
        curDetails?.let {
            mBinding.dateTextView.text = curDetails.formatDate
            mBinding.customFontText.text = curDetails.accountString
            // Must be set before showRemark below, which reads it.
            remarkLabel = curDetails.remarkLabel

            // The remark row is only updated when a category is present. With no category,
            // remarkFl keeps its previous visibility.
            if (null != curCategory) {
                // A null remark counts as empty and hides the row. A non-empty one is shown as
                // noLabelRemark after the clickable label.
                if ((curDetails.remark() ?: "").isEmpty()) {
                    mBinding.remarkFl.visibility = View.GONE
                } else {
                    mBinding.remarkFl.visibility = View.VISIBLE
                    showRemark(curDetails.noLabelRemark)
                }
            }

            // The image section only appears when fromSearch is true. VIP users get the
            // placeholder frame and a request to load the remark image; the observer's
            // update_image branch swaps that frame for the picture. Other users get a prompt that
            // opens the VIP guide.
            if (mBinding.viewModel?.fromSearch ?: false) {
                mBinding.frame5.visibility = View.VISIBLE
                if (UserManager.isVip()) {
                    mBinding.gridImageView.visibility = View.GONE
                    mBinding.gridImageViewVipGapFTv.visibility = View.GONE
                    mBinding.gridImageViewGapFl.visibility = View.VISIBLE
                    mBinding.viewModel?.loadRemarkImage(curDetails.client_id() ?: "")
                } else {
                    mBinding.gridImageView.visibility = View.GONE
                    mBinding.gridImageViewVipGapFTv.visibility = View.VISIBLE
                    mBinding.gridImageViewGapFl.visibility = View.GONE

                    mBinding.gridImageViewVipGapFTv.setOnClickListener {
                        // The source tag passed to the guide tells expired VIP users apart from
                        // other non-VIP users.
                        val from = if (UserManager.isVipExpired()) {
                            "VIPexpired_CooperationPicNote"
                        } else {
                            "VIPdialog_CooperationPicNote"
                        }
                        VipHelper.showVipGuide(
                            fragmentManager,
                            SharkVipPrivilegeTypeV2.REMARK_IMG,
                            from
                        )
                    }
                }
            } else {
                mBinding.frame5.visibility = View.GONE
            }

            // Role id 4 hides the bottom action bar. The same id also makes isNotSharedLedger
            // return false.
            if (4 == LedgerBookManager.getCurrentRoleId()) {
                mBinding.detailBottomLl.visibility = View.GONE
            } else {
                mBinding.detailBottomLl.visibility = View.VISIBLE
            }
        }
    }

    private fun isNotSharedLedger(): Boolean {
        return LedgerBookManager.getCurrentRoleId() != 4
    }

    /**
     * Click handlers and the observer are set up before the view model receives data. imagePath is
     * cleared first, so no picture from earlier state is drawn. With both detail and category in
     * the arguments the screen draws at once; otherwise the view model loads the record by client
     * id.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventBus.getDefault().register(this)
        setToolbarTitle("", true)
        bindClickListeners()
        observeViewModel()
        mBinding.viewModel?.imagePath = ""
        val detail = getDetail()
        val category = getCategory()
        if (detail != null && category != null) {
            mBinding.viewModel?.detail = detail
            mBinding.viewModel?.category = category
            updateViews()
        } else {
            mBinding.viewModel?.loadDetail(getClientId())
        }

        applyFoldPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFoldPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so its detail, category and imagePath survive
        // configuration changes.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.ledger_fragment_detail_modify, container, false)
        mBinding.viewModel = ViewModelProviders.of(this).get(
            LedgerDetailsModifyViewModel::class.java
        )
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptySwitch) {
        // An EmptySwitch event closes the whole activity.
        requireActivity().finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipModuleHolder) {
        // A VIP status change redraws the screen, which switches the image section between the
        // picture frame and the VIP prompt.
        updateViews()
    }

    /**
     * Reloads on every resume, so the shown record is refreshed after returning, for example, from
     * the edit screen. It prefers the loaded record's client_id over the argument, and skips
     * loading when neither is available.
     */
    override fun onResume() {
        super.onResume()
        val oldOne = mBinding.viewModel?.detail
        if (null != oldOne) {
            mBinding.viewModel?.loadDetail(oldOne.client_id().toString())
        } else {
            val clientId = getClientId()
            if (clientId.isNotEmpty()) {
                mBinding.viewModel?.loadDetail(getClientId())
            }
        }
    }
}
