/*
 * Shows one recovery record and lets the user restore it or delete it for good. The record arrives
 * as JSON in the fragment arguments, set by createInstance. onActivityCreated parses it with Gson,
 * stores the bean in SkDataRecoveryViewModel and fills the icon, asset, remark and image views.
 * The asset row fills in later, when assetsViewModel reports "update_item" to the observer
 * registered in observeViewModels. Both buttons call recoverRecord with serverId, and the view
 * model's state strings drive the loading dialog; "on_close" posts a ServerHolder and finishes the
 * activity.
 */
package com.fennovo.jizhang.module.datarecovery

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentRecoveryDetailModifyBinding
import com.fennovo.jizhang.event.ServerHolder
import com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager
import com.fennovo.jizhang.net.resp.RecoveryBean
import com.fennovo.jizhang.net.resp.RemarkUploadBean
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus

class SkRecoveryDetailsModifyFragment : BaseAppJizhangFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view is
     * inflated.
     */
    lateinit var binding: SkFragmentRecoveryDetailModifyBinding
    /**
     * Filled from the parsed bean, falling back to an empty string, and sent with both recover and
     * delete requests and in the ServerHolder event.
     */
    var serverId: String = ""
        private set
    /**
     * Local path of the downloaded first remark image; stays empty until the download callback
     * runs.
     */
    var imagePath: String = ""
    /**
     * Created in observeViewModels and null before that, so bindBean's safe call only reaches it
     * after observeViewModels has run.
     */
    var assetsViewModel: SkAssetsSettingViewModel? = null
        private set


    /**
     * Reads the key written by createInstance and falls back to an empty string when the argument
     * is missing.
     */
    private val recoveryBeanJson: String
        get() = arguments?.getString("recoveryBeanJson") ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.sk_fragment_recovery_detail_modify, container, false
        )
        // The view model is scoped to this fragment, so it lasts as long as the fragment does.
        binding.viewModel = ViewModelProviders.of(this).get(SkDataRecoveryViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast requires an AppCompatActivity host, because setSupportActionBar exists only
        // there.
        val activity = getActivity() as AppCompatActivity
        binding.toolbar.title = ""
        activity.setSupportActionBar(binding.toolbar)
        val bar = activity.supportActionBar
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true)
        }
        // The back arrow finishes the whole host activity instead of popping the fragment.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        setClickListeners()
        // Must run before bindBean, because it creates assetsViewModel, which bindBean uses to
        // request the asset.
        observeViewModels()

        val json = recoveryBeanJson
        // The null check below handles a null parse result, in which case nothing is bound.
        val bean: RecoveryBean? = Gson().fromJson(json, RecoveryBean::class.java)
        if (bean != null) {
            serverId = bean.server_id ?: ""
            binding.viewModel?.setRecoveryBean(bean)
            // A null asset_id is passed on as 0.
            bindBean(bean.getIconResId(), bean.asset_id ?: 0, bean.record_images)
        }

        updatePadding()
    }

    private fun observeViewModels() {
        assetsViewModel = ViewModelProviders.of(this).get(SkAssetsSettingViewModel::class.java)
        // updatePrimary(..., "update_item") from bindBean answers here, and the asset row is
        // rendered from primaryState.
        assetsViewModel!!.primaryAction.observe(viewLifecycleOwner, Observer { action ->
            if ("update_item" == action && assetsViewModel != null) {
                val assets = assetsViewModel!!.primaryState.get()!!.assets
                var numStr = ""
                // A card number is added in parentheses; for example, name "Cash" and cardNum
                // "1234" give "Cash(1234)".
                if (assets.cardNum.isNotEmpty()) {
                    numStr = "(${assets.cardNum})"
                }
                var nameStr = assets.name + numStr
                // aid 0 replaces the whole name with the no-link label.
                if (assets.aid == 0) {
                    nameStr = "无关联"
                }
                binding.assetsNameTv.text = nameStr
                val flag = assets.flagText()
                // The flag view is hidden when flagText is empty, so no blank badge appears.
                if (TextUtils.isEmpty(flag)) {
                    binding.assetsFlagTv.visibility = View.GONE
                } else {
                    binding.assetsFlagTv.text = flag
                    binding.assetsFlagTv.visibility = View.VISIBLE
                }
            }
        })

        val vm = binding.viewModel
        vm?.stateLiveData?.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                "show_loading" -> showLoadingDialog2(false)
                "hide_loading" -> dismissLoadingDialog()
                "on_close" -> {
                    // The id is posted before finishing, so subscribers learn which record was
                    // processed.
                    EventBus.getDefault().post(ServerHolder(serverId))
                    requireActivity().finish()
                }
                "on_error" -> dismissLoadingDialog()
            }
        })
    }

    /**
     * Splits the remark into its label and the remaining text. For example, label "#food" and
     * remain "lunch" give "#food lunch" with characters 0 to 5 colored.
     */
    private fun updateRemarkText() {
        val vm = binding.viewModel
        val bean = vm?.recoveryBean?.get()
        val label = bean?.labelStr()
        val remain = bean?.getNoLabelRemark()
        // An empty label shows the remaining remark alone, with no leading space.
        if ("" == label) {
            binding.remarkTv.text = remain
        } else {
            // The label prefix is highlighted, the rest of the remark keeps the default color
            val spannableString = SpannableString("$label $remain")
            val colorSpan = ForegroundColorSpan(Color.parseColor("#5976B3"))
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the label takes the color
            // and text appended after it does not.
            spannableString.setSpan(colorSpan, 0, label!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.remarkTv.text = spannableString
        }
    }

    private fun setClickListeners() {
        binding.recoverBtn.setOnClickListener {
            // Code 1 restores the record.
            binding.viewModel?.recoverRecord(1, serverId)
        }

        binding.deleteBtn.setOnClickListener {
            // Permanent deletion (code 2) is sent only after confirmation, and the sound plays
            // once the request has started.
            val alert: Dialog = AlertDialog.Builder(requireContext())
                .setMessage("确认永久删除所选数据？删除后将无法找回")
                .setPositiveButton("确认") { dialog, which ->
                    binding.viewModel?.recoverRecord(2, serverId)
                    SoundManager.playSoundIfEnabled(2, context)
                }
                .setNegativeButton("取消", DismissClickListener)
                .create()
            alert.show()
        }

        binding.gridImageView.setOnClickListener {
            PreviewPicActivity.start(requireContext(), imagePath, null, null, false, false)
        }

        // This placeholder is visible while the image loads, and it only opens the preview once
        // gridImageView is shown.
        binding.gridImageViewGapFl.setOnClickListener {
            if (binding.gridImageView.isShown) {
                PreviewPicActivity.start(requireContext(), imagePath, null, null, false, false)
            }
        }
    }

    private fun updatePadding() {
        // Bottom padding is 0dp. On foldable displays both layouts get the sk_fold_margin
        // dimension on the left and right.
        val bottomPadding = DensityUtils.dp2px(0)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.contentLayout.setPadding(margin, 0, margin, bottomPadding)
            binding.bottomLayout.setPadding(margin, 0, margin, bottomPadding)
        } else {
            binding.contentLayout.setPadding(0, 0, 0, bottomPadding)
            binding.bottomLayout.setPadding(0, 0, 0, bottomPadding)
        }
    }

    /**
     * iconResId must hold at least two entries, which are read as the pair for the category icon.
     */
    private fun bindBean(iconResId: IntArray, assetId: Int, images: List<RemarkUploadBean>?) {
        binding.cateIconView.setImageResources(iconResId[0], iconResId[1])

        // The asset row appears only when getOfId returns 1, and its text arrives later through
        // the primaryAction observer.
        if (AssetsSharePreference.instance.getOfId() == 1) {
            binding.assetsLayout.visibility = View.VISIBLE
            assetsViewModel?.updatePrimary(assetId, false, "update_item")
        } else {
            binding.assetsLayout.visibility = View.GONE
        }

        // The remark row is hidden when the remark is null or empty.
        if ((binding.viewModel?.recoveryBean?.get()?.remark ?: "").isEmpty()) {
            binding.remarkFl.visibility = View.GONE
        } else {
            binding.remarkFl.visibility = View.VISIBLE
            updateRemarkText()
        }

        if (images != null && images.isNotEmpty()) {
            // The placeholder stays visible and the image view hidden until Glide delivers the
            // bitmap.
            binding.remarkImageFl.visibility = View.VISIBLE
            binding.gridImageView.visibility = View.GONE
            binding.gridImageViewGapFl.visibility = View.VISIBLE
            // Only the first image is used; a null res_path throws here.
            val resPath = images[0].res_path!!
            // Only the first image is shown; it is fetched to a local file before display
            RemarkImageManager.downloadImage(resPath, null) { localPath ->
                imagePath = localPath
                try {
                    // The catch around this call stops an exception, such as requireActivity
                    // failing after the fragment detaches, from escaping the callback.
                    Glide.with(requireActivity()).asBitmap().load("file://$localPath").into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.gridImageView.visibility = View.VISIBLE
                            binding.gridImageViewGapFl.visibility = View.GONE
                            val copy = Bitmap.createBitmap(resource)
                            val height = copy.height
                            // The view is sized from the bitmap's width and height before the file
                            // URI is handed to setImages.
                            binding.gridImageView.setImageSize(copy.width, height)
                            val picsList = ArrayList<String>()
                            picsList.add("file://$localPath")
                            binding.gridImageView.setImages(picsList)
                        }
                    })
                } catch (ignored: Exception) {}
            }
        } else {
            binding.remarkImageFl.visibility = View.GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The padding is recomputed because folding or unfolding the device changes the display.
        updatePadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Expects a serialized RecoveryBean and stores it under the key that recoveryBeanJson
         * reads.
         */
        fun createInstance(recoveryBeanJson: String): SkRecoveryDetailsModifyFragment {
            val fragment = SkRecoveryDetailsModifyFragment()
            val bundle = Bundle()
            bundle.putString("recoveryBeanJson", recoveryBeanJson)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A single stateless listener that only dismisses the dialog, reused as the Cancel button
     * handler.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
