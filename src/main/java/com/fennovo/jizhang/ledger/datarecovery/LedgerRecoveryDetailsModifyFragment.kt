/*
 * Shows one ledger record from the recovery list and lets the user restore it or delete it for
 * good. The factory puts the record's JSON into the arguments. onActivityCreated decodes it with
 * Gson, keeps its server id, passes the record to the view model and binds its icons, remark and
 * first remark image. Clicks call recoverRecord on the view model with that server id. The view
 * model's state strings then drive the loading dialog and, on "on_close", a ServerHolder event
 * followed by finishing the activity.
 */
package com.fennovo.jizhang.ledger.datarecovery

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentRecoveryDetailModifyBinding
import com.fennovo.jizhang.event.ServerHolder
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.net.LedgerRecord
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager
import com.fennovo.jizhang.net.resp.RemarkUploadBean
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus

/**
 * Shares the screen's state with SkLedgerDataRecoveryViewModel through data binding; this class
 * only wires views, clicks and state events.
 */
class LedgerRecoveryDetailsModifyFragment : LedgerAppletBaseFragment() {

    lateinit var binding: LedgerFragmentRecoveryDetailModifyBinding

    /**
     * Local path of the first remark image, set by the download callback; it stays empty until
     * that callback runs.
     */
    var imagePath: String = ""

    /**
     * Filled from the record's server_id, or empty when the id is null or no record was decoded.
     */
    private var ledgerServerId = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.fennovo.jizhang.R.layout.ledger_fragment_recovery_detail_modify, container, false)
        // Scoping the view model to this fragment keeps its record and state across configuration
        // changes.
        binding.viewModel = ViewModelProviders.of(this).get(SkLedgerDataRecoveryViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("",true)
        bindClickListeners()
        observeModelEvents()
        val json = getLedgerRecordJson()
        // A missing argument makes Gson return null, so the block below is skipped and the views
        // stay unbound.
        val record = Gson().fromJson<LedgerRecord>(json, LedgerRecordTypeToken().type)
        if (record != null) {
            ledgerServerId = record.server_id ?: ""
            binding.viewModel?.setSelectedRecord(record)
            // The array must hold at least two entries, because indices 0 and 1 are read when
            // binding the icon.
            val iconResIds = record.getIconResId()
            bindIconAndImages(iconResIds, record.record_images)

        }
        applyPadding()
    }
    /**
     * Binds the category icon and remark, then downloads only the first remark image and shows a
     * placeholder frame until the bitmap is ready.
     */
    private fun bindIconAndImages(iconResIds: IntArray, mutableList: List<RemarkUploadBean>?) {
        val firstIconResId = iconResIds[0]
        val remark=binding.viewModel?.selectedRecord?.get()?.remark?:""
        binding.categoryIcon.setImageResources(firstIconResId, iconResIds[1])
        // A null or empty remark hides the whole remark frame.
        if (remark.isEmpty()) {
            binding.remarkFl.visibility = View.GONE
        } else {
            binding.remarkFl.visibility = View.VISIBLE
            updateRemarkText()
        }
        var bitmap: Bitmap
        if (mutableList != null && mutableList.size > 0) {
            binding.remarkImageFl.visibility = View.VISIBLE
            binding.gridImageView.visibility = View.GONE
            binding.gridImageViewGapFl.visibility = View.VISIBLE
            // The download is keyed by the current book id, and the callback receives a local file
            // path.
            RemarkImageManager.downloadImage(mutableList[0].res_path!!, LedgerBookManager.getBookId(), object : (String) -> Unit {
                override fun invoke(path: String) {
                    imagePath = path
                    try {
                        // The try block catches exceptions thrown while starting the load, such as
                        // requireActivity when the fragment is no longer attached.
                        Glide.with(requireActivity()).asBitmap().load("file://$path")
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // The placeholder is swapped for the grid only once the bitmap
                                    // has arrived, so the grid's click listener only fires after
                                    // imagePath is set.
                                    binding.gridImageView.visibility = View.VISIBLE
                                    binding.gridImageViewGapFl.visibility = View.GONE
                                    // The grid is sized to the bitmap's pixel width and height.
                                    bitmap = Bitmap.createBitmap(resource)
                                    val bitmapHeight = bitmap.height
                                    binding.gridImageView.setImageSize(bitmap.width, bitmap.height)
                                    val mutableList = mutableListOf<String>()
                                    mutableList.add("file://$path")
                                    binding.gridImageView.setImages(mutableList)
                                }
                            })
                    } catch (e: Exception) { // 图片加载失败时忽略
                    }
                }

            })
        } else {
            binding.remarkImageFl.visibility = View.GONE
        }
    }


    /**
     * 取消：关闭对话框
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Shows the label followed by the remark, with the label coloured. For example, with label
     * "Food" and remark "lunch" the text is "Food lunch", and the span covers characters 0 to 4.
     * When the label is empty, the remark is shown alone.
     */
    private fun updateRemarkText() {
        val bookName=binding.viewModel?.selectedRecord?.get()?.labelStr()
        val titleRemark=binding.viewModel?.selectedRecord?.get()?.getNoLabelRemark()
        if ("" == bookName) {
            binding.submitText.text = titleRemark
        } else {
            val spannableString = SpannableString("$bookName $titleRemark")
            val blueSpan = ForegroundColorSpan(Color.parseColor("#5976B3"))
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the colour
            // and text inserted at its end does not.
            spannableString.setSpan(blueSpan, 0, bookName!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.submitText.text = spannableString
        }
    }

    /**
     * Foldable displays get horizontal padding from sk_fold_margin on both sides. Other displays
     * get none, and the bottom padding is 0 dp in both cases.
     */
    private fun applyPadding() {
        val padding = DensityUtils.dpToPx(0)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.dateLayout.setPadding(horizontalPadding, 0, horizontalPadding, padding)
            binding.amountLayout.setPadding(horizontalPadding, 0, horizontalPadding, padding)
        } else {
            binding.dateLayout.setPadding(0, 0, 0, padding)
            binding.amountLayout.setPadding(0, 0, 0, padding)
        }
    }

    /**
     * Padding is recomputed on each configuration change, because the foldable check can give a
     * different result.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Reacts to the string keys posted by the view model; any other key is ignored.
     */
    private fun observeModelEvents() {
        binding.viewModel?.state?.observe(viewLifecycleOwner, object : Observer<String> {

            override fun onChanged(key: String) {
                key?.let {
                    when (it) {
                        "on_close" -> {
                            // The event carries the record's server id so that subscribers learn
                            // which record changed before this screen closes.
                            EventBus.getDefault().post(ServerHolder(serverId))
                            requireActivity().finish()
                        }
                        "show_loading" -> {
                            showLoadingDialog()
                        }
                        "hide_loading" -> {
                            dismissLoadingDialog()
                        }
                        "on_error" -> {
                            // An error only removes the loading dialog and leaves the screen open.
                            dismissLoadingDialog()
                        }
                    }
                }
            }
        })
    }
    private fun bindClickListeners() {
        binding.remarkLayout.setOnClickListener({
            //恢复流水
            binding.viewModel?.recoverRecord(1,serverId)
        })
        // Permanent deletion runs only after the user confirms the dialog, and the sound is played
        // right after the request is made.
        binding.categoryLayout.setOnClickListener({
            //永久删除
            val builder = AlertDialog.Builder(requireContext())
                    .setMessage("确认永久删除所选数据？删除后将无法找回")
                    .setPositiveButton("确认", DialogInterface.OnClickListener { dialog, which ->
                        binding.viewModel?.recoverRecord(2,serverId)
                        SoundManager.playSoundIfEnabled(2, context)
                    })
                    .setNegativeButton("取消", DismissClickListener)
                    .create()
            builder.show()

        })
        // Opens a preview of the downloaded local file.
        binding.gridImageView.setOnClickListener({
            PreviewPicActivity.start(
                requireContext(),
                imagePath,null,null,true, false
            )

        })
        // Opens the preview only while the grid image is actually on screen.
        binding.gridImageViewGapFl.setOnClickListener({
            //预览单张图
            if (binding.gridImageView.isShown) {
                PreviewPicActivity.start(
                    requireContext(),
                    imagePath,null,null,true, false
                )
            }
        })
    }
    /**
     * The key must match the one written by create().
     */
    private fun getLedgerRecordJson(): String? {
        return arguments?.getString("ledgerRecord")
    }
    /**
     * Read when a button is clicked, so it returns the id parsed from the record.
     */
    val serverId: String
        get() = ledgerServerId

    companion object Factory {
        /**
         * Builds the fragment with the record's JSON string stored under "ledgerRecord".
         */
        fun create(ledgerRecord: String): LedgerRecoveryDetailsModifyFragment =
                LedgerRecoveryDetailsModifyFragment().apply {
                    arguments = Bundle().apply {
                        putString("ledgerRecord",ledgerRecord)
                    }
                }
    }
    /**
     * Gives Gson the LedgerRecord type for decoding.
     */
    class LedgerRecordTypeToken : TypeToken<LedgerRecord>()
}
