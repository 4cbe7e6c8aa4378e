/*
 * Shows one bookkeeping entry in detail and lets the user edit it, delete it, share it or preview
 * its attached image. The arguments bundle supplies a client id, an optional detail and category,
 * and a from-search flag. When both detail and category are present they are pushed into the view
 * model and drawn at once; otherwise the view model loads by client id. onCreateView must run
 * first, because it creates the binding and the three view models. String messages on statusLive
 * drive redraws, image display and finishing, while the asset view model's primaryAction refreshes
 * the title and labels.
 */
package com.fennovo.jizhang.assets.detailmodify

import android.app.Activity
import android.content.DialogInterface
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fennovo.jizhang.R
import com.fennovo.jizhang.assets.AssetsAppletBaseFragment
import com.fennovo.jizhang.assets.search.AssetsAppletSearchActivity
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailModifyFragmentBinding
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.event.ConstantHolder
import com.fennovo.jizhang.event.EmptyState
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.addaccount.AddAccountActivity
import com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel
import com.fennovo.jizhang.module.detail.DetailShareActivity
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager
import com.fennovo.jizhang.module.remarkimg.RemarkImageViewModel
import com.fennovo.jizhang.module.search.SearchCriteria
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.sound.SoundManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetsDetailsModifyFragment : AssetsAppletBaseFragment() {
    /**
     * Set by updateViews from the entry; while it is empty, setRemarkText shows plain text with no
     * clickable tag.
     */
    private var remarkLabel: String = ""
    /**
     * Read from arguments on each access, so it is an empty string when the key is absent.
     */
    private val clintId: String
        get() = arguments?.getString("clintId") ?: ""

    /**
     * Null unless the caller put a parcel under this key; newInstance never does, so fragments
     * built by it take the loadDetail path in onActivityCreated.
     */
    private val detail: AccountDetail?
        get() = arguments?.getParcelable("detail")

    private val category: Category?
        get() = arguments?.getParcelable("category")
    private val isFromSearch: Boolean
        get() = arguments?.getBoolean("from_search",false) ?: false


    /**
     * Clickable span laid over the remark label, carrying what it needs to either start a tag
     * search or show the VIP guide.
     */
    class AccountTagSpan (
        private var activity: Activity,
        private var fragmentManager: FragmentManager?,
        private var label: String,
        private var fromSearch: Boolean
    ): ClickableSpan(){
        /**
         * VIP users opened from search get a SearchCriteria event with the label, and the activity
         * finishes instead of stacking another search screen; otherwise a new search screen opens.
         * Non-VIP users see the VIP guide for the account-tag privilege.
         */
        override fun onClick(widget: View) {
            if (UserManager.isVip()) {
                if (fromSearch){
                    EventBus.getDefault().post(SearchCriteria(label))
                    activity.finish()

                }else{
                    AssetsAppletSearchActivity.start(activity,label)
                }
            }else{
                VipHelper.showVipGuide(activity, fragmentManager, SharkVipPrivilegeTypeV2.ACCOUNT_TAG, "VIPdialog_tag")
            }


        }

        // Leaves the paint untouched, so no underline or link colour is applied
        override fun updateDrawState(ds: TextPaint) {

        }
    }
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkAppletAssetsDetailModifyFragmentBinding
    private var remarkImageViewModel: RemarkImageViewModel? = null
    private var assetsSettingViewModel: SkAssetsSettingViewModel? = null

    companion object {

        /**
         * Only the client id and from-search flag are stored, so the detail is always loaded
         * through the view model.
         */
        fun newInstance(clintId: String, fromSearch: Boolean): AssetsDetailsModifyFragment {
            val fragment = AssetsDetailsModifyFragment()
            val args = Bundle()
            args.putString("clintId", clintId)
            args.putBoolean("from_search", fromSearch)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only the first returned image is used; its full path is the current user's remark directory
     * plus its local path. postValue hands "update_image" to the observer on the main thread. A
     * null or empty list leaves sourceTag unchanged.
     */
    private fun loadRemarkImage(clientId: String) {
        remarkImageViewModel
            ?.reloadImages(clientId) {
                if (!it.isNullOrEmpty()) {
                    mBinding.viewModel?.sourceTag =
                        com.fennovo.jizhang.module.remarkimg.RemarkImageManager2.getRemarkDirPath(UserManager.userId()) + it[0].localPath
                    mBinding.viewModel?.statusLive?.postValue("update_image")
                }
            }
    }


    private fun observeViewModels() {
        // Bound to viewLifecycleOwner, so messages stop arriving once the view is destroyed.
        mBinding.viewModel?.statusLive?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "update_views" -> {
                    updateViews()
                }
                "update_image" -> {
                    // With an empty sourceTag no load is attempted and the placeholder frame set
                    // up by updateViews stays visible.
                    if ("" != mBinding.viewModel?.sourceTag) {
                        Glide.with(this)
                            .asBitmap()
                            .load("file://" + mBinding.viewModel?.sourceTag)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    glideAnimation: Transition<in Bitmap>?
                                ) {
                                    // The grid replaces the placeholder frame only once a bitmap
                                    // has actually been decoded.
                                    mBinding.gridImageView.visibility = View.VISIBLE
                                    mBinding.gridImageViewGapFl.visibility = View.GONE
                                    val clone = Bitmap.createBitmap(resource)
                                    clone.height
                                    // The decoded size lets the grid lay the single image out in
                                    // its real aspect ratio.
                                    mBinding.gridImageView.setImageSize(clone.width, clone.height)
                                    mBinding.gridImageView.setImages(
                                        arrayListOf<String>(
                                            "file://" + mBinding.viewModel?.sourceTag
                                        )
                                    )
                                }
                            })
                    }
                }
                "finish" -> {
                    // Both events are posted before the activity closes.
                    EventBus.getDefault().post(EmptyState())
                    EventBus.getDefault().post(SimpleMarker())
                    activity?.finish()
                }
            }
        })

        // Only the "update_item" action is handled; it arrives after updatePrimary is called from
        // updateViews.
        assetsSettingViewModel?.primaryAction?.observe(viewLifecycleOwner, Observer { actionName ->
            if (actionName == "update_item") {
                val asset = assetsSettingViewModel?.primaryState?.get()?.assets
                // A card number is appended in brackets, e.g. name "Card" with cardNum "1234"
                // gives "Card(1234)"; without a number the name stands alone.
                val cardNum =
                    if (asset?.cardNum?.isNotEmpty() == true) {
                        "(" + asset?.cardNum + ")"
                    } else {
                        ""
                    }
                var text = asset?.name + cardNum
                // An asset whose aid is 0 replaces the title with fixed text instead of name and
                // number.
                if (asset != null && asset?.aid == 0) {
                    text = "无关联"
                }
                mBinding.titleView.text = text
                val labels = asset?.flagTextSimple()
                // The label view is hidden when flagTextSimple returns null or an empty string.
                if (!labels.isNullOrEmpty()) {
                    mBinding.assetsCreditCardTv.text = labels
                    mBinding.assetsCreditCardTv.visibility = View.VISIBLE
                } else {
                    mBinding.assetsCreditCardTv.visibility = View.GONE
                }
            }
        })

    }
    /**
     * The label is prefixed with one space between, e.g. label "#trip" and text "taxi" give "#trip
     * taxi". Colour and click spans cover indexes 0 to 5, so only the label reacts, not the space
     * or the text.
     */
    private fun setRemarkText(text: String) {
        if (remarkLabel == "") {
            mBinding.footerText.text = text
        } else {
            val remarkText = "$remarkLabel $text"
            val style = SpannableString(remarkText)
            style.setSpan(
                ForegroundColorSpan(Color.parseColor("#5976B3")),
                0,
                remarkLabel.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            style.setSpan(
                AccountTagSpan(requireActivity(),fragmentManager, remarkLabel,isFromSearch ),
                0,
                remarkLabel.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            mBinding.footerText.movementMethod = LinkMovementMethod.getInstance()
            mBinding.footerText.highlightColor = Color.TRANSPARENT  //设置点击后的颜色为透明

            mBinding.footerText.text = style
        }

    }

    /**
     * The edit and share handlers use !! on detail and category, so they need both to be loaded in
     * the view model before a tap.
     */
    private fun bindClickListeners() {
        mBinding.timeRow.setOnClickListener {
            AddAccountActivity.startForEditFromSapp(
                activity,
                mBinding.viewModel?.detail!!,
                mBinding.viewModel?.category!!,
                mBinding.viewModel?.isImageAttached ?: false
            )
        }
        // Deletion goes through a confirmation dialog. The view model is asked to delete only when
        // a detail is present, but the two sounds play either way.
        mBinding.dateRow.setOnClickListener {
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage("确定删除该数据吗？")
                 .setPositiveButton("删除",
                    DialogInterface.OnClickListener { _, _ ->
                        if(mBinding.viewModel?.detail != null) {
                            mBinding.viewModel?.delete()
                        }
                        SoundManager.playSoundIfEnabled(0, context)
                        SoundManager.playSoundIfEnabled(2, context)
                    })
                .setNegativeButton("取消",  DismissClickListener)
                .create()
            dialog.show()
        }
        // Opens the share screen with a bottom-to-top entry animation.
        mBinding.footerIcon.setOnClickListener {
            DetailShareActivity.start(activity, mBinding.viewModel?.detail!!, mBinding.viewModel?.category!!)
            activity?.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in, com.fennovo.invoice.helper.R.anim.fade_out)
        }

        // Both the grid and its placeholder frame open the preview, passing an empty path when
        // sourceTag is null.
        mBinding.gridImageView.setOnClickListener {
            PreviewPicActivity.start(requireContext(),mBinding.viewModel?.sourceTag ?: "",null, mBinding.viewModel?.detail, false)
        }
        mBinding.gridImageViewGapFl.setOnClickListener {
            PreviewPicActivity.start(requireContext(),mBinding.viewModel?.sourceTag ?: "",null, mBinding.viewModel?.detail, false)
        }
    }

    /**
     * Draws everything from the view model rather than from arguments, so it serves both the
     * argument path and the load path. iconResId is indexed at 0 and 1, so it must hold at least
     * two entries.
     */
    private fun updateViews() {
        val category = mBinding.viewModel?.category
        if (category != null) {
            var iconResId = category.iconResId
            mBinding.categoryIcon.setIcon(iconResId[0], iconResId[1])
            mBinding.dateText.text = category.category_name()
            mBinding.timeText.text = category.categoryTypeShow
        }

        val detail = mBinding.viewModel?.detail
        if (detail != null) {
            mBinding.saveButton.text = detail.formatDate
            mBinding.amountText.text = detail.accountString

            // Stored before setRemarkText runs, because that method reads this field to build the
            // span.
            remarkLabel = detail.remarkLabel

            // The remark row is shown only when a category is also loaded; an empty or null remark
            // hides it.
            if (category != null) {
                val remark = detail.remark() ?: ""
                if (remark.isEmpty()) {
                    mBinding.remarkFl.visibility = View.GONE
                } else {
                    mBinding.remarkFl.visibility = View.VISIBLE
                    // The text without the label is passed, because setRemarkText puts the label
                    // back in front as a clickable span.
                    setRemarkText(detail.noLabelRemark)
                }
            }

            // With an image attached, the placeholder frame shows until loadRemarkImage causes a
            // bitmap to be decoded.
            if (mBinding.viewModel?.isImageAttached == true) {
                mBinding.imageSlotThree.visibility = View.VISIBLE
                mBinding.gridImageView.visibility = View.GONE
                mBinding.gridImageViewGapFl.visibility = View.VISIBLE
                loadRemarkImage(detail.client_id() ?: "")
            } else {
                mBinding.imageSlotThree.visibility = View.GONE
            }
            // A null asset id becomes 0; the result comes back through primaryAction as
            // "update_item".
            assetsSettingViewModel?.updatePrimary(detail.asset_id() ?: 0, false)
        }
    }

    /**
     * Registration is guarded against a second call. Listeners and observers are attached before
     * any data is set or loaded, so the first "update_views" or "update_image" message reaches
     * them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setToolbarTitle("", true)
        bindClickListeners()
        observeViewModels()
        val detail = this.detail
        val category = this.category
        if (detail != null && category != null) {
            mBinding.viewModel?.detail = detail
            mBinding.viewModel?.category = category
            updateViews()
        } else {
            mBinding.viewModel?.loadDetail(clintId)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.sk_applet_assets_detail_modify_fragment, container, false)
        // Scoped to this fragment, so the view models outlive configuration changes together with
        // it.
        mBinding.viewModel = ViewModelProviders.of(this).get(AssetsDetailsModifyViewModel::class.java)
        remarkImageViewModel = ViewModelProviders.of(this).get(RemarkImageViewModel::class.java)
        assetsSettingViewModel = ViewModelProviders.of(this).get(SkAssetsSettingViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any ConstantHolder event closes the host activity on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConstantHolder) {
        activity?.finish()
    }

    /**
     * Reloads on every resume, so edits made on the edit screen show on return. It uses the loaded
     * entry's client id if one exists, otherwise the argument id, and only when that is not empty.
     */
    override fun onResume() {
        super.onResume()
        mBinding.viewModel?.detail?.let {
            mBinding.viewModel?.loadDetail(it.client_id().toString())
        } ?:  run{
            if(clintId.isNotEmpty()) mBinding.viewModel?.loadDetail(clintId)
        }
    }

    /**
     * Stateless and shared; the negative button only closes the dialog.
     */
    internal object DismissClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface,id: Int) {
            dialog.dismiss()
        }
    }
}
