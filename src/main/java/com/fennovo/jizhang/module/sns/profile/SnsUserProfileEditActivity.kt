/*
 * Lets the user set a profile avatar and nickname, then submits them through
 * SnsUserProfileEditViewModel. An avatar comes from the picture selector, which crops and
 * compresses it itself, or from the camera, whose photo is cropped with UCrop. Either path ends in
 * showSelectedAvatar, which stores a file URI. The nickname is mirrored from the text field by a
 * watcher. hasRemoteAvatar, selectedAvatarUri and nickname decide both whether the save button is
 * enabled and which modifyProfile call the save click makes. The view model's result LiveData then
 * either reports the error or clears cached profile entries, posts BaseToken and closes the
 * screen.
 */
package com.fennovo.jizhang.module.sns.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.userprofile.EmojiFilter
import com.fennovo.jizhang.common.userprofile.UserAvatarBottomDialog
import com.fennovo.jizhang.databinding.SkSnsUserProfileEditActivityBinding
import com.fennovo.jizhang.event.BaseToken
import com.fennovo.jizhang.module.personal.PersonalInfo
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.CameraHelper
import com.fennovo.provider.FileProviderHelper
import com.yalantis.ucrop.UCrop

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.net.URI

class SnsUserProfileEditActivity : BaseAppJizhangActivity(), View.OnClickListener {
    private var avatarPlaceholder: LinearLayout? = null
    private var avatarView: SimpleDraweeView? = null
    private var nicknameEdit: EditText? = null
    private var saveView: TextView? = null

    /**
     * True when the account already has a non-default photo, which lets a save go through without
     * picking a new image.
     */
    private var hasRemoteAvatar = false
    /**
     * File URI of the newly picked or cropped image; when non-null it is uploaded instead of
     * keeping the remote avatar.
     */
    private var selectedAvatarUri: Uri? = null
    /**
     * Trimmed copy of the nickname field, kept current by the TextWatcher and read by the save
     * check and the button state.
     */
    private var nickname = ""

    /**
     * Path the camera photo is written to; it is set before capture starts and read back when
     * request code 2 returns.
     */
    private var takePhotoPath = ""
    /**
     * Analytics label used for both the display event and the close event logged in finish.
     */
    private var eventTag = "SQhpmodifyAuto"

    lateinit var binding: SkSnsUserProfileEditActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_sns_user_profile_edit_activity)
        // The view model must be bound before initViews, because initViews observes its result
        // LiveData.
        binding.viewModel = ViewModelProviders.of(this).get(SnsUserProfileEditViewModel::class.java)
        // Only a referer equal to "feed" selects the feed label; any other value, including null,
        // keeps the default.
        eventTag = if (referer == "feed") "SQhpmodifyFeed" else "SQhpmodifyAuto"
        applyDefaultStatusBar()
        EventTracker.logEventWithLabel(
            this.applicationContext,
            eventTag,
            "显示修改页",
        )
        // Views are looked up before loadUserInfo fills them, and the button state is computed
        // last so it reflects the prefilled avatar and nickname.
        initViews()
        loadUserInfo()
        updateSaveButtonState()
    }

    private fun initViews() {
        avatarPlaceholder = findViewById(R.id.ll_upload_avatar)
        avatarView = findViewById(R.id.avatarView)
        nicknameEdit = findViewById(R.id.nicknameEdit)
        saveView = findViewById(R.id.tv_finish)

        // A null or empty extra leaves the description text defined in the layout.
        val description = intent.getStringExtra("description")
        if (!description.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_description).text = intent.getStringExtra("description")
        }

        avatarPlaceholder?.setOnClickListener(this)
        avatarView?.setOnClickListener(this)
        saveView?.setOnClickListener(this)
        findViewById<View>(R.id.tv_cancel).setOnClickListener(this)

        // The emoji filter is appended to the filters set on the field, keeping any length limit
        // declared in the layout.
        nicknameEdit?.let { it.filters = it.filters + EmojiFilter(this) }

        // The result LiveData carries plain string states; values other than "failed" and
        // "success" are ignored.
        binding.viewModel?.result?.observe(
            this,
            Observer {
                when (it) {
                    "failed" -> {
                        dismissLoadingDialog()
                        // Falls back to a generic retry message when the view model's errorMessage
                        // is null or empty, then re-evaluates the save button.
                        showToast(if (TextUtils.isEmpty(binding.viewModel?.errorMessage)) "保存失败，请重试" else binding.viewModel?.errorMessage)
                        updateSaveButtonState()
                    }

                    "success" -> {
                        // After a successful save, the stored avatar, image and nickname entries
                        // for the current user id are cleared.
                        PersonalInfoStore.clearInfo(
                            UserManager.userId(),
                            PersonalInfo.AVATAR,
                        )
                        PersonalInfoStore.clearInfo(
                            UserManager.userId(),
                            PersonalInfo.IMAGE,
                        )
                        PersonalInfoStore.clearInfo(
                            UserManager.userId(),
                            PersonalInfo.NICKNAME,
                        )
                        dismissLoadingDialog()
                        showToast("修改成功")
                        avatarView?.setImageURI(UserManager.userInfo()?.photo)
                        // Subscribers on the default EventBus get a BaseToken before the screen
                        // closes through the overridden finish.
                        EventBus.getDefault().post(BaseToken())
                        finish()
                    }
                }
            },
        )

        nicknameEdit?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        // Only the mirrored value is trimmed; the field keeps what was typed. For
                        // example, "  ab  " becomes "ab", which passes the 2-character save check.
                        nickname = s.trim().toString()
                        updateSaveButtonState()
                    }
                }
            },
        )
    }

    private fun loadUserInfo() {
        // With no current user info the screen stays empty, so the save button remains disabled.
        val userInfo = UserSession.currentUserInfo() ?: return
        // An empty photo URL, or one containing default_header.png, counts as no avatar: the
        // upload placeholder is shown and a new image is required.
        if (userInfo.photo.isNullOrEmpty() || userInfo.photo.contains("default_header.png")) {
            avatarPlaceholder?.visibility = View.VISIBLE
            avatarView?.visibility = View.GONE
            hasRemoteAvatar = false
        } else {
            avatarPlaceholder?.visibility = View.GONE
            avatarView?.visibility = View.VISIBLE
            avatarView?.setImageURI(userInfo.photo)
            hasRemoteAvatar = true
        }

        // Auto-generated default nicknames are not prefilled
        val nickname = userInfo.nickname()
        if (!nickname.isNullOrEmpty() && !nickname.startsWith("鲨鱼")) {
            this.nickname = nickname
            nicknameEdit?.setText(nickname)
            // setText already fires the TextWatcher, which sets nickname too; the selection puts
            // the cursor after the last character.
            nicknameEdit?.setSelection(this.nickname.length)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_upload_avatar,
            R.id.avatarView,
            -> showAvatarDialog()

            R.id.tv_finish -> {
                // Only the lower bound is checked here, so a one-character nickname enables the
                // button but is rejected on click.
                if (nickname.length < 2) {
                    showToast("请输入2~12位昵称")
                    return
                }
                showLoadingDialog(false, "保存中...")
                if (hasRemoteAvatar && selectedAvatarUri == null) {
                    binding.viewModel?.modifyProfile(null, nickname)
                } else if (selectedAvatarUri != null) {
                    binding.viewModel?.modifyProfile(
                        File(URI.create(selectedAvatarUri.toString())),
                        nickname,
                    )
                } else {
                    showToast("请选择头像")
                }
            }

            R.id.tv_cancel -> finish()
        }
    }

    /**
     * The which value is the id of the tapped view, and the dialog is dismissed after the chosen
     * picker is launched.
     */
    private fun showAvatarDialog() {
        UserAvatarBottomDialog.newInstance().display(
            supportFragmentManager,
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    R.id.pickFromGallery -> {
                        openPictureSelector()
                        dialog.dismiss()
                    }

                    R.id.choiceFromCamera -> {
                        openCamera()
                        dialog.dismiss()
                    }

                    R.id.cancelBtn -> dialog.dismiss()
                    else -> {
                    }
                }
            },
        )
    }

    /**
     * Opens a single-image gallery with cropping at a 1:1 aspect, no camera tile and compression
     * enabled. Its result arrives as PictureConfig.CHOOSE_REQUEST in onActivityResult.
     */
    private fun openPictureSelector() {
        val pictureSelector = PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
        pictureSelector.theme(R.style.picture_white_style)
        pictureSelector.minSelectNum(1)
        pictureSelector.imageSpanCount(4)
        pictureSelector.selectionMode(PictureConfig.SINGLE)
        pictureSelector.previewImage(false)
        pictureSelector.isCamera(false)
        pictureSelector.enableCrop(true)
        pictureSelector.compress(true)
        pictureSelector.glideOverride(160, 160)
        pictureSelector.minimumCompressSize(100)
        pictureSelector.showCropGrid(false)
        pictureSelector.hideBottomControls(true)
        pictureSelector.cropCompressQuality(60)
        pictureSelector.previewVideo(false)
        pictureSelector.withAspectRatio(1, 1)
        pictureSelector.forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Shared endpoint of the gallery and the crop flows: it swaps the placeholder for the image,
     * records the URI and refreshes the save button.
     */
    private fun showSelectedAvatar(uri: Uri) {
        avatarPlaceholder?.visibility = View.GONE
        avatarView?.visibility = View.VISIBLE
        avatarView?.setImageURI(uri)
        selectedAvatarUri = uri
        updateSaveButtonState()
    }

    /**
     * Requires an avatar, either existing or newly selected, plus a non-empty nickname. For
     * example, a default avatar with nickname "ab" and no pick leaves the button disabled.
     */
    private fun updateSaveButtonState() {
        saveView?.isEnabled = (hasRemoteAvatar || selectedAvatarUri != null) &&
            nickname.isNotEmpty()
    }

    /**
     * Overridden so every close path, cancel or successful save, plays the exit animation and logs
     * the close event.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.fade_in,
            R.anim.bottom_to_top_out,
        )
        EventTracker.logEventWithLabel(
            this.applicationContext,
            eventTag,
            "关闭",
        )
    }

    private fun showLoadingDialog(
        isCancel: Boolean,
        msg: String,
    ) {
        // No dialog is created while the activity is finishing or stopped; otherwise the dialog is
        // shown and then sized to 200dp wide.
        if (isFinishing || isStopped) return
        val dialogView = layoutInflater.inflate(
            R.layout.sk_stable_dialog_sns_loading,
            null,
        )
        dialogView.findViewById<TextView>(R.id.tv_content).text = msg
        loadingDialog = AlertDialog
            .Builder(this)
            .setView(dialogView)
            .setCancelable(isCancel)
            .create()
        loadingDialog.show()
        loadingDialog.window?.setLayout(dpToPx(200f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // region 拍照
    fun openCamera() {
        // Camera permission is checked before storage permission, each requested under code 102.
        // Because the result re-enters openCamera, which checks again, denying neither but lacking
        // both takes two grant rounds.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat
                    .checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA,
                    ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                    ),
                    102,
                )
                return
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat
                    .checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    102,
                )
                return
            }
        }
        val status = Environment.getExternalStorageState()
        if (status == Environment.MEDIA_MOUNTED) {
            // Above API 28, CameraHelper starts the capture with request code 2 and returns the
            // path. Otherwise ACTION_IMAGE_CAPTURE writes camera.jpg at the external storage root
            // through a FileProvider URI.
            if (Build.VERSION.SDK_INT > 28) {
                takePhotoPath = CameraHelper.takePhoto(this, 2)
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val photoFile = File(Environment.getExternalStorageDirectory(), "camera.jpg")
                takePhotoPath = photoFile.absolutePath
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(this, photoFile))
                try {
                    // A launch failure, such as no activity able to handle the capture intent, is
                    // reported with the no-camera toast.
                    startActivityForResult(intent, 2)
                } catch (e: Exception) {
                    showToast(getString(R.string.no_camera))
                }
            }
        } else {
            showToast(getString(R.string.no_sdcard))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only the first grant result is inspected: 101 reopens the picture selector, while 102
        // and 103 both retry the camera.
        when (requestCode) {
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPictureSelector()
                }
            }

            102 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                }
            }

            103 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result returns here for every request code, including the picture selector's, so the
        // later check never sees anything but RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 1: gallery, 2: camera, UCrop.REQUEST_CROP: crop result
        when (requestCode) {
            1 -> {
                // The returned data URI is cropped; a missing one produces a toast and no avatar
                // change.
                val intent = data?.data
                if (intent != null) {
                    startCrop(intent)
                } else {
                    showToast(getString(R.string.toast_cannot_retrieve_selected_image))
                }
            }

            2 -> {
                // Rebuilds a file URI from the path stored in openCamera and sends the photo
                // through UCrop.
                val fromFile = Uri.fromFile(File(takePhotoPath))
                startCrop(fromFile)
            }

            UCrop.REQUEST_CROP -> handleCropResult(data)
        }
        // The picture selector has already cropped and compressed the image, so its first result
        // goes straight to showSelectedAvatar without UCrop.
        if (requestCode == PictureConfig.CHOOSE_REQUEST &&
            resultCode == Activity.RESULT_OK
        ) {
            val listResult = PictureSelector.obtainMultipleResult(data)
            if (listResult.isNotEmpty()) {
                val localMedia = listResult[0]
                val uri = Uri.parse("file://" + localMedia.compressPath)
                showSelectedAvatar(uri)
            }
        }
    }

    private fun startCrop(uri: Uri) {
        // Seconds since the epoch make the name; for example, 12345678 ms gives
        // SampleCropImage12345. Two crops within the same second write to the same cache file.
        val destinationFileName =
            "SampleCropImage" + System.currentTimeMillis() / 1000
        var uCrop =
            UCrop.of(uri, Uri.fromFile(File(externalCacheDir, "$destinationFileName.jpg")))
        // Aspect ratio is applied first, then the options, and the crop activity is started for
        // UCrop.REQUEST_CROP.
        uCrop = this.applyAspectRatio(uCrop)
        uCrop = this.applyCropOptions(uCrop)
        uCrop.start(this)
    }

    /**
     * Output is JPEG at quality 60, with free-style cropping enabled and the bottom controls
     * shown.
     */
    private fun applyCropOptions(uCrop: UCrop): UCrop {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setStatusBarColor(resources.getColor(R.color.colorPrimary))
        options.setShowCropGrid(false)
        options.setFreeStyleCropEnabled(true)
        options.setCompressionQuality(60)
        options.setShowCropGrid(false)
        options.setHideBottomControls(false)
        uCrop.withOptions(options)
        return uCrop
    }

    private fun applyAspectRatio(uCrop: UCrop): UCrop {
        uCrop.withAspectRatio(1.0f, 1.0f)
        return uCrop
    }

    private var cropResultUri: Uri? = null

    /**
     * Handle a successful crop
     */
    private fun handleCropResult(result: Intent?) {
        val resultUri = UCrop.getOutput(result!!)
        if (resultUri != null) {
            cropResultUri = resultUri
            showSelectedAvatar(resultUri)
        }
    }

    // endregion
    companion object {
        /**
         * Passes an empty description, which initViews treats as absent, so the layout text stays.
         */
        fun start(
            activity: Activity?,
            referer: String?,
        ) {
            startWithDescription(
                activity,
                referer,
                "",
            )
        }

        /**
         * Stores referer and description as extras, then plays the enter animation; finish plays
         * the matching exit animation.
         */
        fun startWithDescription(
            activity: Activity?,
            referer: String?,
            description: String?,
        ) {
            val intent = Intent(
                activity,
                SnsUserProfileEditActivity::class.java,
            )
            intent.putExtra("referer", referer)
            intent.putExtra("description", description)
            activity?.startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.bottom_to_top_in,
                R.anim.fade_out,
            )
        }
    }
}
