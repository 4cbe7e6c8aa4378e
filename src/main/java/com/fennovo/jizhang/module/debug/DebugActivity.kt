/*
 * Debug screen that fills the database with fake records, picks an image to attach to them, and
 * opens logs, exports and an invite screen. The image comes from the gallery picker or from the
 * camera. Either result lands in onActivityResult, passes through compressMedia or shouldCompress,
 * and ends in imagePath, sometimes after a further resize in compressFile. imagePath is the only
 * state kept between these calls, and the data-generation button reads it, so an image has to be
 * chosen before generating if the records should carry one. Compression runs off the main thread
 * and writes imagePath back on the main thread.
 */
package com.fennovo.jizhang.module.debug

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.luck.picture.lib.compress.Luban
import com.luck.picture.lib.compress.OnCompressListener
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ad.SplashAdFragment
import com.fennovo.jizhang.common.userprofile.UserAvatarBottomDialog
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.jizhang.module.addaccount.pictureselecter.AddPictureSelectorActivity
import com.fennovo.jizhang.module.invite.InviteAwardEVipActivity
import com.fennovo.jizhang.utils.DataExporter
import com.fennovo.provider.FileProviderHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

class DebugActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Path of the image to attach to generated records. Empty means none, which also makes the
     * generate button produce 100 records instead of 50.
     */
    private var imagePath = ""
    /**
     * Resizes the file to fit within 750 by 750 pixels in ARGB_8888 on the IO scheduler and stores
     * the resulting path in imagePath on the main thread. Errors go to NoOpErrorConsumer, so a
     * failed compression leaves imagePath at its previous value. The returned subscription is not
     * kept, which is what the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    private fun compressFile(file: File) {
        val strategy = me.shouheng.compress.strategy.Strategies.compressor()
        me.shouheng.compress.Compress.with(this, file).strategy(strategy)
        strategy.setConfig(Bitmap.Config.ARGB_8888)
        strategy.setMaxWidth(750.0f)
        strategy.setMaxHeight(750.0f)
        strategy.setScaleMode(1)
        strategy.asFlowable().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { file ->
                imagePath = file.path
            }, NoOpErrorConsumer)
    }

    // limitKb is in kilobytes; only files larger than it get compressed
    private fun shouldCompress(limitKb: Int, path: String): Boolean {
        // A limit of zero or less skips both size checks and always asks for compression.
        if (limitKb > 0) {
            val file = File(path)
            // A missing file is never compressed, so the caller keeps the path as it is.
            if (!file.exists()) {
                return false
            }
            // shl 10 multiplies by 1024, so a limit of 500 becomes 512000 bytes. A file of exactly
            // that size is left alone.
            if (file.length() <= (limitKb shl 10)) {
                return false
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Each button runs one independent debug action, and none of them changes imagePath.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnGenerateData -> {
                // With an image chosen, 50 records are made and each gets its own copy of the
                // image; without one, 100 plain records are made.
                val count = if (imagePath.isNotEmpty()) 50 else 100
                DebugDataGenerator.generateAccountDetails(count, imagePath)
                ToastHelper.show("生成了${count}条数据")
            }
            R.id.btnChooseAvatar -> showAvatarPicker()
            R.id.btnClearPermission -> PermissionUtil.clearPermissionRecords()
            R.id.btnViewAdLog -> {
                AlertDialog.Builder(this)
                    .setMessage(SplashAdFragment.debugLog.toString())
                    .show()
            }
            R.id.btnDumpLogcat -> {
                DebugHelper.dumpLogcatToSdcard(this)
            }
            R.id.btnShareReward -> {
                InviteAwardEVipActivity.start(this, "")
            }
            R.id.btnExportData -> {
                DataExporter.exportData(this)
            }
        }
    }

    /**
     * Each option dismisses the sheet after starting its flow, and both the camera and gallery
     * results come back through onActivityResult.
     */
    private fun showAvatarPicker() {
        UserAvatarBottomDialog.newInstance()
            .display(supportFragmentManager) { dialog, which ->
                when (which) {
                    R.id.choiceFromCamera -> {
                        openCamera()
                        dialog.dismiss()
                    }
                    R.id.pickFromGallery -> {
                        openPictureSelector()
                        dialog.dismiss()
                    }
                    R.id.cancelBtn -> {
                        dialog.dismiss()
                    }
                }
            }
    }

    private fun openPictureSelector() {

        // This intent and its two extras are passed to forResult at the end, together with the
        // request code checked in onActivityResult.
        val intent = Intent(this, AddPictureSelectorActivity::class.java)
        intent.putExtra("selected", true)
        intent.putExtra("isAdd", true)
        val pngType = "image/png"
        val jpegType = "image/jpeg"
        val jpgType = "image/jpg"
        val imgTypes = ArrayList<String>()
        imgTypes.add(pngType)
        imgTypes.add(jpegType)
        imgTypes.add(jpgType)
        val selectionModel = com.luck.picture.lib.PictureSelector.create(this)
            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
        selectionModel.theme(R.style.picture_white_style)
        selectionModel.supportedMimeTypes(imgTypes)
        // Single selection with at least one image, so onActivityResult only reads the first
        // result.
        selectionModel.minSelectNum(1)
        selectionModel.imageSpanCount(4)
        selectionModel.selectionMode(PictureConfig.SINGLE)
        selectionModel.previewImage(true)
        selectionModel.isCamera(false)
        selectionModel.enableCrop(false)
        // The picker compresses the image itself, which is why onActivityResult reads compressPath
        // rather than the original path.
        selectionModel.compress(true)
        selectionModel.glideOverride(160, 160)
        selectionModel.minimumCompressSize(100)
        selectionModel.showCropGrid(false)
        selectionModel.hideBottomControls(true)
        selectionModel.cropCompressQuality(60)
        selectionModel.previewVideo(false)
        selectionModel.withAspectRatio(1, 1)
        selectionModel.forResult(PictureConfig.CHOOSE_REQUEST, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and empty selections leave imagePath untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                val selectedMedia = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)
                if (!selectedMedia.isEmpty()) {
                    val localMedia: LocalMedia = selectedMedia[0]
                    val path = localMedia.compressPath
                    // Even after the picker's own compression, a file over 500 KB (512000 bytes)
                    // is resized again in compressFile. A smaller file's path is used directly.
                    if (shouldCompress(500, path)) {
                        compressFile(File(path))
                    } else {
                        imagePath = path
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            val cameraPath = Environment.getExternalStorageDirectory().toString() + "/camera.jpg"
            val localMedia = LocalMedia().also {
                it.setPath(cameraPath)
                it.setPictureType(com.luck.picture.lib.config.PictureMimeType.createImageType(cameraPath))
                it.setMimeType(1)
            }
            val list: MutableList<LocalMedia> = ArrayList()
            list.add(localMedia)
            compressMedia(list)
        }
    }

    /**
     * Must target the same file that the camera branch of onActivityResult rebuilds from this
     * directory and name.
     */
    private fun openCamera() {
        val sdcard = Environment.getExternalStorageDirectory()
        val uriForFile =
            FileProviderHelper.getUriForFile(this, File(sdcard, "camera.jpg"))
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The full-size photo is written to that uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        // If no app can handle the capture intent, startActivityForResult throws, and a toast is
        // shown instead.
        try {
            startActivityForResult(intent, 2)
        } catch (e: Exception) {
            ToastHelper.show(getString(R.string.no_camera))
        }
    }

    /**
     * Luban pass over the camera photo with 100 as its size threshold. On success only the first
     * item's compressPath goes on to handleImagePath. onError is empty, so a failure leaves
     * imagePath unchanged.
     */
    private fun compressMedia(list: MutableList<LocalMedia>) {
        val builder = Luban.with(this)
        builder.loadMediaData(list)
        builder.ignoreBy(100)
        builder.setCompressListener(object : OnCompressListener {
            override fun onStart() {}
            override fun onSuccess(list: List<LocalMedia>) {
                handleImagePath(list[0].compressPath)
            }

            override fun onError(e: Throwable) {}
        })
        builder.launch()
    }

    /**
     * Applies the same 500 KB rule as the gallery branch, here to the Luban output.
     */
    private fun handleImagePath(path: String) {
        if (shouldCompress(500, path)) {
            compressFile(File(path))
        } else {
            imagePath = path
        }
    }
}
