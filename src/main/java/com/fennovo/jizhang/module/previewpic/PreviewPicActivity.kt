/*
 * Shows one remark image full screen and lets the user save it to storage or delete it. The image
 * comes either straight from the "imgUrl" extra or, when an AccountDetail is passed, from a lookup
 * by that detail's client_id through the ledger or remark view model, selected by the "isLedger"
 * extra. The lookup fills the shared fields imagePath, remarkImage and imageLoaded, and later the
 * save button and the delete dialog read them. Deleting and closing tell other screens what
 * happened through EventBus events, and finish posts the launch rect when one is still set.
 */
package com.fennovo.jizhang.module.previewpic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.fresco.FrescoImageLoader
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.jizhang.databinding.SkPreviewPicActivityBinding
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.event.AccountDetailHolder
import com.fennovo.jizhang.event.DetailHolder
import com.fennovo.jizhang.event.RectHolder
import com.fennovo.jizhang.event.RectWrapper
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.remarkimg.LedgerRemarkImageViewModel
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.remarkimg.RemarkImageViewModel
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.ImageSaver2

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import java.io.File

class PreviewPicActivity: BaseSubToolbarActivity() {

    /**
     * Read from the "rect" extra. While it is non-null, finish posts it in an event. A confirmed
     * delete clears it so that no rect event is posted.
     */
    var previewRect: Rect? = null
    private var remarkImage: RemarkImage? = null
    lateinit var mBinding: SkPreviewPicActivityBinding
    var remarkViewModel: RemarkImageViewModel? = null
        private set
    var ledgerViewModel: LedgerRemarkImageViewModel? = null
        private set
    private val permissionRequestCode = 123
    /**
     * Chooses the delete path. When it is false, confirming delete only posts an empty holder and
     * closes, and no view model delete is called.
     */
    private var imageLoaded: Boolean = false  //已查到图片记录时为true
    private var imagePath : String = ""


    companion object PreviewLauncher {

        /**
         * With a null context nothing starts and no transition runs, because null is never an
         * Activity. Only a non-empty imgUrl is shown when detail is null.
         */
        fun start(context: Context?, imgUrl: String = "", rect: Rect? = null, detail: AccountDetail?, isLedger: Boolean, showDel: Boolean = true) {
            context?.let { ctx ->
                val intent = Intent(ctx, PreviewPicActivity::class.java)
                intent.putExtra("imgUrl", imgUrl)
                intent.putExtra("rect", rect)
                intent.putExtra("accountDetail", detail)
                intent.putExtra("isLedger", isLedger)
                intent.putExtra("showDel", showDel)
                ctx.startActivity(intent)
            }
            if (context is Activity) {
                // Runs right after startActivity, and only when the caller is an Activity.
                context.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in, com.fennovo.invoice.helper.R.anim.fade_out)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*隐藏actionbar和状态栏，全屏显示*/
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Runs before setContentView inflates the layout that holds imageViewer.
        BigImageViewer.initialize(FrescoImageLoader.with(this))
        DensityUtils.adapt(this)

        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_preview_pic_activity)
        remarkViewModel = ViewModelProviders.of(this).get(RemarkImageViewModel::class.java)
        ledgerViewModel = ViewModelProviders.of(this).get(LedgerRemarkImageViewModel::class.java)
        window.navigationBarColor = ContextCompat.getColor(this, com.fennovo.invoice.helper.R.color.black)


        imageLoaded = false
        previewRect = intent.getParcelableExtra("rect")
        // Missing extra means visible, which matches the launcher's default of showDel = true.
        if (intent.getBooleanExtra("showDel", true))
            mBinding.prePicDelIv.visibility = View.VISIBLE
        else
            mBinding.prePicDelIv.visibility = View.GONE

        //点击垃圾桶
        val detail = intent.getParcelableExtra<AccountDetail>("accountDetail")
        // The detail is captured here and may be null. It goes into the holder events posted after
        // a delete.
        mBinding.prePicDelIv.setOnClickListener(DeleteClickListener(detail))

        // 图片保存
        mBinding.imageTwo.setOnClickListener {
            // When requestPermission returns true, saving is left to onRequestPermissionsResult,
            // which checks for an empty imagePath again before it saves.
            if (!PermissionUtil.requestPermission(this@PreviewPicActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionRequestCode)) {
                if (TextUtils.isEmpty(imagePath)) {
                    showToast("网络异常，图片加载失败")
                } else {
                    downloadImage("file://$imagePath")
                }
            }
        }

        mBinding.imageViewer.setOnViewStateListener { state ->
            if (state == 8) {
                finish()
            }
        }

        mBinding.imageViewer.setUseBitmap(true)
        mBinding.imageViewer.showIndex(true)
        // Returning true marks the click as handled after the screen closes.
        mBinding.imageViewer.setOnItemClickListener { _, _ ->
            finish()
            true
        }

        // With a detail, any imgUrl extra is ignored and the path is always looked up.
        if (detail == null){
            imagePath = intent.getStringExtra("imgUrl") ?: ""
        } else {
            imagePath = ""
        }

        /*先从本地缓存中加载图片，如果不能加载，再从网络申请图片
        * */
        if (imagePath != "") {
            showImageViewer()
        }
        else {
            // Stays empty when there is no detail or client_id() returns null. The lookup still
            // runs, using "".
            var clientId = ""
            detail?.let {
                clientId = it.client_id() ?: ""
            }

            if (intent.getBooleanExtra("isLedger", false)) {
                // Passing true to the loading dialog here, but false before deleting, is the only
                // difference between the two calls.
                showLoadingDialog(true)
                ledgerViewModel?.loadImages(LedgerBookManager.getBookId(), clientId) { list ->
                    dismissLoadingDialog()
                    // Only the first record is used, even when more come back.
                    if (list!=null && list.size>0) {
                        remarkImage = list[0]
                        imageLoaded = true
                        // A record with no local path still sets imageLoaded. Delete then removes
                        // that record even though no image was shown.
                        if (remarkImage != null && remarkImage!!.hasLocalPath()) {
                            // The ledger directory for the current user and book is joined to
                            // localPath by plain string concatenation.
                            imagePath = RemarkImageManager2.getLedgerDirPath(UserManager.userId(), LedgerBookManager.getBookId()) + remarkImage?.localPath
                            showImageViewer()
                        }else{
                            showToast("网络异常，图片加载失败")
                        }
                    }else{
                        if ("" != imagePath) {
                            showImageViewer()
                        } else {
                            showToast("网络异常，图片加载失败")
                        }
                    }
                }
            }  else{
                showLoadingDialog(true)
                // Non-ledger lookup keyed by clientId alone. The directory comes from
                // getRemarkDirPath instead of the ledger one.
                remarkViewModel?.reloadImages(clientId) { list ->
                    dismissLoadingDialog()
                    if (list!=null && list.size > 0) {
                        imageLoaded = true
                        remarkImage = list[0]
                        if (remarkImage != null && remarkImage!!.hasLocalPath()) {
                            imagePath = RemarkImageManager2.getRemarkDirPath(UserManager.userId()) + remarkImage?.localPath
                            showImageViewer()
                        }else{
                            showToast("网络异常，图片加载失败")
                        }
                    }else{
                        if ("" != imagePath) {
                            showImageViewer()
                        } else {
                            showToast("网络异常，图片加载失败")
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a confirmation dialog. Only the positive button runs the delete logic, while the
     * negative button does nothing but close the dialog.
     */
    private inner class DeleteClickListener(private val detail: AccountDetail?) : View.OnClickListener {

        inner class ConfirmDeleteListener : DialogInterface.OnClickListener {

            override fun onClick(dialog: DialogInterface, which: Int) {
                // Cleared before the delete result comes back, so even a failed delete posts no
                // rect event when the screen later closes.
                previewRect = null
                if (intent.getBooleanExtra("isLedger", false)) {
                    if (imageLoaded) {
                        showLoadingDialog(false)
                        // Uses the same book id as the lookup so that the record is deleted in the
                        // book it came from.
                        ledgerViewModel?.delete(remarkImage, LedgerBookManager.getBookId()) { res ->
                            dismissLoadingDialog()
                            // The message is shown whatever the result. The screen closes only on
                            // success, so on failure the user stays on the image.
                            showToast(res.message)
                            if (res.isSuccess) {
                                EventBus.getDefault().post(AccountDetailHolder(detail))
                                //当删除成功后，finish当前activity
                                this@PreviewPicActivity?.finish()
                            }
                        }
                    } else {
                        // No record was found, so an empty holder is posted instead of one that
                        // carries the detail.
                        EventBus.getDefault().post(AccountDetailHolder())
                        this@PreviewPicActivity?.finish()
                    }
                } else {
                    if (imageLoaded) {
                        showLoadingDialog(false)
                        remarkViewModel?.delete(remarkImage){ res ->
                            dismissLoadingDialog()
                            showToast(res.message)
                            // The remark result reports success through success, while the ledger
                            // result uses isSuccess.
                            if (res.success) {
                                // Non-ledger screens get DetailHolder, while ledger screens get
                                // AccountDetailHolder.
                                EventBus.getDefault().post(DetailHolder(detail))
                                //当删除成功后，finish当前activity
                                this@PreviewPicActivity?.finish()
                            }
                        }
                    } else {
                        EventBus.getDefault().post(DetailHolder())
                        this@PreviewPicActivity?.finish()
                    }
                }
            }
        }

        override fun onClick(v: View) {
            AlertDialog.Builder(this@PreviewPicActivity)
                    .setMessage("要删除这张图片吗？")
                    .setNegativeButton("取消") { _, _ -> }
                    .setPositiveButton("删除", ConfirmDeleteListener())
                    .show()
        }
    }

    override fun finish() {
        // The ledger flag also picks the event type here: RectWrapper for ledger, RectHolder
        // otherwise.
        if (previewRect != null) {
            if (intent.getBooleanExtra("isLedger", false)) {
                EventBus.getDefault().post(RectWrapper(previewRect!!))
            } else {
                EventBus.getDefault().post(RectHolder(previewRect!!))
            }
        }
        super.finish()
        // Called after super.finish so the closing slide replaces the default exit animation.
        overridePendingTransition(0, com.fennovo.invoice.helper.R.anim.bottom_to_top_out)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission dialog is hidden for every request code, before the code is checked.
        PermissionUtil.hideDialog(this)
        if (requestCode == permissionRequestCode) {
            // Saves only when the first result is granted and a path exists. A denied request, or
            // an empty path after a grant, both show the storage-denied message.
            if (!TextUtils.isEmpty(imagePath) && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadImage("file://$imagePath")
            } else {
                showToast(getString(R.string.permission_storage_denied))
            }
        }
    }

    private fun downloadImage(uri: String) {
        // Fetches the encoded bytes of the file URI through the Fresco pipeline. The subscriber
        // receives them as a File, and CallerThreadExecutor runs its callbacks on the thread that
        // delivers the result.
        Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), this@PreviewPicActivity)
                .subscribe(SaveImageSubscriber(this@PreviewPicActivity), com.facebook.common.executors.CallerThreadExecutor.getInstance())
    }
    private fun showImageViewer() {
        // Waits 20 ms, then loads a one-item list with zoom and drag off and shows item 0. The
        // index is hidden here even though onCreate turned it on.
        mBinding.imageViewer.postDelayed({
            mBinding.imageViewer.apply {
                showIndex(false)
                setImageData(arrayListOf("file://$imagePath"))
                setDraggable(false)
                setZoomable(false)
                bindView(mBinding.imageViewer, 0)
                watch(0)
            }
        }, 20)

    }

    /**
     * onFail and onProgress are empty, so a failed fetch gives no feedback and only success shows
     * a toast.
     */
    private inner class SaveImageSubscriber(context: Context) : ImageDownloadSubscriber(context) {
        override fun onFail(throwable: Throwable?) {
        }

        override fun onSuccess(image: File) {
            // Writing the file runs off the main thread, and the toast is shown back on the UI
            // thread.
            doAsync {
                ImageSaver2.save(this@PreviewPicActivity, image)
                uiThread {
                    showToast("保存成功")
                }
            }
        }

        override fun onProgress(progress: Int) {
        }
    }

}
