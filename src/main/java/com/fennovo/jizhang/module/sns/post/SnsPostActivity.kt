/*
 * Runs the screen for composing a social post from text and up to nine images, optionally tied to
 * a topic theme passed in the launch intent. onCreate binds the view model, loads length limits
 * from remote config, wires the editor and a three-column image grid with drag-to-reorder, and
 * observes the publish results. Without a theme it opens the picture selector at once. Selector
 * results replace the grid's media and the per-position tag map, and deleting an image renumbers
 * those tags. Posting validates the text and images before calling publishPost, and the observers
 * then close the loading dialog and move to the profile page.
 */
package com.fennovo.jizhang.module.sns.post

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.fennovo.common.base.BaseActivity
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.configparams.ConfigParams
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsPostActivityBinding
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.pictureselecter.SelectTagKeys
import com.fennovo.jizhang.module.sns.pictureselecter.SharkPicturePreviewActivity
import com.fennovo.jizhang.module.sns.pictureselecter.SharkPictureSelectorActivity
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeSearchActivity
import com.fennovo.jizhang.utils.DensityUtils
import java.io.Serializable
import kotlin.math.abs
import org.json.JSONObject

class SnsPostActivity : BaseActivity(), SnsPostGridImageAdapter.OnImageActionListener, PostStateListener {
    private lateinit var imageAdapter: SnsPostGridImageAdapter
    private lateinit var dragDropManager: RecyclerViewDragDropManager
    /**
     * Image tags keyed by the image's position in the grid. It stays null until a selector result
     * supplies one, and it is passed to the selector, the preview and publishPost.
     */
    private var imageTags: MutableMap<Int, MutableList<SnsImageTagItem>>? = null

    companion object Launcher {
        /**
         * Held in the companion, so these limits are shared by every instance and a value loaded
         * by loadPostLimits carries over to later launches; the defaults are 5 and 1000.
         */
        private var minLength = 5
        private var maxLength = 1000

        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(context, SnsPostActivity::class.java))
            }
        }

        /**
         * Stores the theme under the key that getTopicTheme reads, and a non-null theme stops the
         * picture selector from opening automatically.
         */
        fun startWithTheme(context: Context?, theme: SnsPostTopicTheme?) {
            context?.apply {
                val intent = Intent(context, SnsPostActivity::class.java)
                intent.putExtra("snsPostTopicTheme", theme)
                startActivity(intent)
            }
        }
    }

    /**
     * Shared listener that only dismisses the dialog; used by the discard prompt's negative
     * button.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    lateinit var binding: SkSnsPostActivityBinding

    private fun initPictureSelection() {
        if (getTopicTheme() == null) {
            openPictureSelector()
        }
    }

    private fun getTopicTheme(): SnsPostTopicTheme? {
        return intent?.getParcelableExtra("snsPostTopicTheme")
    }

    /**
     * Reads the "CMPostLimit" config as JSON, and a missing key keeps the current value. Any parse
     * failure, including a null or non-JSON config, is logged and leaves both limits unchanged. It
     * must run before maxLength is used for the input filter.
     */
    private fun loadPostLimits() {
        try {
            val config = ConfigParams.getConfig(this@SnsPostActivity, "CMPostLimit")
            val json = JSONObject(config)
            if (json.has("min")) minLength = json.getInt("min")
            if (json.has("max")) maxLength = json.getInt("max")
        } catch (e: Exception) {
            timber.log.Timber.e("cmPostLimit parse failed")
        }
    }

    private fun confirmDiscard(): Boolean {
        // Returns true when there is nothing to lose: an empty editor and a wrapped adapter
        // holding exactly one item, which the code treats as no images chosen. Otherwise it shows
        // a prompt and returns false, and the positive button finishes the activity itself, so
        // callers finish only on true.
        if (binding.contentEdit.length() == 0 && binding.imageList.adapter != null
            && binding.imageList.adapter!!.itemCount == 1
        ) {
            return true
        }
        AlertDialog.Builder(this)
            .setMessage("放弃输入的内容？")
            .setPositiveButton(
                ""
            ) { di, i ->
                di.dismiss()
                KeyboardUtils.hideKeyboard(binding.contentEdit)
                finish()
            }
            .setNegativeButton(
                "",
                DismissClickListener
            )
            .show()
        return false
    }


    /**
     *  进入到帖子选择图片选择
     */
    private fun openPictureSelector() {
        // The "selected" flag tells the selector whether images already exist. The current media
        // is preselected and the tags are forwarded so they survive the round trip. The result
        // arrives in onActivityResult under CHOOSE_REQUEST.
        val nonEmptyMedia: MutableList<LocalMedia>? = imageAdapter.getNonEmptyMedia()
        val previewIntent = Intent(this@SnsPostActivity, SharkPictureSelectorActivity::class.java)
        if (nonEmptyMedia == null || nonEmptyMedia.isEmpty()) {
            previewIntent.putExtra("selected", false)
        } else {
            previewIntent.putExtra("selected", true)
        }
        // A null map is passed on as a null extra.
        previewIntent.putExtra(SelectTagKeys.getKey(), imageTags as Serializable?)
        previewIntent.putExtra("isAdd", true)
        com.luck.picture.lib.PictureSelector.create(this@SnsPostActivity)
            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
            .theme(R.style.picture_white_style) // 主题样式设置
            .maxSelectNum(9) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .supportedMimeTypes(arrayListOf("image/png", "image/jpeg", "image/jpg")) // 可选的图片格式
            .selectionMedia(nonEmptyMedia) // 已选中的图片
            .imageSpanCount(4) // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE) // 多选
            .previewImage(true) // 是否可预览图片
            .isCamera(false)
            .enableCrop(false)
            .enablePreviewAudio(true)
            .compress(true) // 是否压缩
            .glideOverride(160, 160)
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .forResult(
                PictureConfig.CHOOSE_REQUEST,
                previewIntent
            ) //结果回调onActivityResult code
    }

    override fun onCloseClick() {
        if (confirmDiscard()) {
            finish()
        }
    }

    override fun onSuccess() {
        // The button is disabled while the editor is empty, so this also ignores calls made in
        // that state.
        if (!binding.postBtnText.isEnabled) return
        val content = binding.contentEdit.text.toString()
        val nonEmptyMedia: MutableList<LocalMedia>? = imageAdapter.getNonEmptyMedia()
        if (TextUtils.isEmpty(content)) {
            showToast("输入的内容不能为空")
            return
        }
        if (nonEmptyMedia == null || nonEmptyMedia.isEmpty()) {
            showToast("")
            return
        }
        // Length is checked on the trimmed text, while the empty check above used the raw text.
        // For example, "  abcd  " trims to 4 characters, below the default 5, and is rejected, and
        // whitespace-only input fails here with length 0.
        val trimText = content.trim()
        if (trimText.length < minLength) {
            showToast("$minLength")
            return
        }
        // Shown before publishing; either the publishResult or the errorMessage observer dismisses
        // it.
        showLoadingDialog(false)
        binding.viewModel?.publishPost(trimText, nonEmptyMedia, imageTags)
    }


    /**
     * Removes the deleted image's tags before shifting the higher keys down, so the shifted key
     * cannot collide with the removed entry. For example, keys {0,2,3} with position 2 deleted
     * become {0,3}, then {0,2}.
     */
    override fun onImageDelete(media: LocalMedia?, position: Int) {
        imageAdapter.removeItem(position)
        if (imageTags != null && imageTags!!.containsKey(position)) {
            imageTags!!.remove(position)
        }
        // 后面图片的标签随图片前移一位
        imageTags = imageTags?.mapKeys { if (it.key > position) it.key - 1 else it.key }?.toMutableMap()
    }


    /**
     * Applies the exit animation on every finish, including the calls made from the dialog and the
     * observers.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    override fun onError() {
        // Opens the topic search with the current theme under topicRequestCode; the chosen theme
        // comes back in onActivityResult.
        val selectedTheme = binding.viewModel?.selectedTheme?.get()
        SnsTopicThemeSearchActivity.start(this, selectedTheme, topicRequestCode)
        overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
    }

    /**
     * Opens an external preview at the tapped position over the non-empty media, passing the tags
     * so they can be viewed or edited there; compression is off because nothing new is picked.
     */
    override fun onImageClick(media: LocalMedia?, position: Int) {
        val nonEmptyMedia = imageAdapter.getNonEmptyMedia()
        val previewIntent = Intent(this, SharkPicturePreviewActivity::class.java)
        previewIntent.putExtra(SelectTagKeys.getKey(), imageTags as Serializable?)
        previewIntent.putExtra("show_picture_left_back", false)
        com.luck.picture.lib.PictureSelector.create(this@SnsPostActivity)
            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
            .theme(R.style.picture_white_style) // 主题样式设置
            .maxSelectNum(9) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .supportedMimeTypes(arrayListOf("image/png", "image/jpeg", "image/jpg")) // 可选的图片格式
            .selectionMedia(nonEmptyMedia) // 已选中的图片
            .imageSpanCount(4) // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE) // 多选
            .previewImage(false) // 是否可预览图片
            .isCamera(false)
            .enableCrop(false)
            .enablePreviewAudio(true)
            .compress(false) // 是否压缩
            .glideOverride(160, 160)
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .openExternalPreview(position, nonEmptyMedia, previewIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> if (resultCode == RESULT_OK) {
                val selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)
                // 图片选择结果回调
                for (media in selectList) {
                    timber.log.Timber.d("" + media.path)
                }
                // The selector result replaces the whole media list and tag map, so it decides
                // both the order and the tags.
                imageAdapter.setMediaList(selectList)
                imageTags = SharkPicturePreviewActivity.getTagsFromIntent(data)
                Log.e("snsdebug", "imageTags $imageTags")
            } else {
                // On cancel, existing images are kept. If none exist and no theme was given, the
                // screen closes, since it was opened only to pick images.
                val nonEmptyMedia: MutableList<LocalMedia>? = imageAdapter.getNonEmptyMedia()
                if (!nonEmptyMedia!!.isEmpty()) return
                if (getTopicTheme() == null) finish()
            }
            topicRequestCode -> {
                // The keyboard is hidden whatever the result, but the theme changes only on
                // RESULT_OK.
                KeyboardUtils.hideKeyboard(binding.contentEdit)
                binding.contentEdit.clearFocus()
                if (resultCode == RESULT_OK) {
                    binding.viewModel?.selectedTheme?.set(
                        data?.getParcelableExtra(
                            "snsPostTopicTheme"
                        )
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        if (confirmDiscard())
            super.onBackPressed()
    }

    private val topicRequestCode = 300

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_sns_post_activity)
        applyDefaultStatusBar()
        // The view model must be set before loadPostLimits and the observers below, which read
        // binding.viewModel.
        binding.viewModel = ViewModelProviders.of(this)[SnsPostActivityViewModel::class.java]
        binding.setPresenter(this)
        loadPostLimits()
        // Hides the keyboard when a scroll moves more than 10 px while the editor has focus. For
        // example, oldScrollY 100 and scrollY 85 give a difference of 15, which hides it.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val dScrollY = oldScrollY - scrollY
            if (abs(dScrollY) > 10 && binding.contentEdit.hasFocus()) {
                KeyboardUtils.hideKeyboard(binding.contentEdit)
                binding.contentEdit.clearFocus()
            }
            Log.d("snsdebug", "nestedScrollView scrollY=$scrollY oldScrollY=$oldScrollY" + "" + dScrollY)
        })


        // Uses maxLength as loadPostLimits left it, which is why the limits are loaded first.
        binding.contentEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)) //设置EditText的最大输入字符数
        binding.postBtnText.isEnabled = false
        // Android 8.0/8.1 上输入框改用软件绘制
        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            binding.contentEdit.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                // Any non-empty text, even whitespace, enables the button; trimming is checked
                // only in onSuccess.
                binding.postBtnText.isEnabled = s.isNotEmpty()
            }
        })

        // While the editor has focus, the parent is asked not to intercept touches, so drags
        // scroll the editor's own text. ACTION_SCROLL events release the parent and are consumed,
        // and every other event returns false so the EditText still handles it.
        binding.contentEdit.setOnTouchListener { v, event ->
            if (binding.contentEdit.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_SCROLL) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false

        }
        binding.imageList.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        // Three columns with 5 dp spacing, matching the span count of the layout manager.
        binding.imageList.addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dpToPx(5), false))
        imageAdapter = SnsPostGridImageAdapter(this).apply {
            setListener(this@SnsPostActivity)
            setMediaList(mutableListOf())
        }
        // 图片列表拖拽排序
        dragDropManager = RecyclerViewDragDropManager()
        // Dragging starts only on long press, which leaves taps free for onImageClick.
        dragDropManager.setInitiateOnMove(false)
        dragDropManager.setInitiateOnLongPress(true)
        // The list's adapter is the drag wrapper, not imageAdapter, so confirmDiscard reads the
        // wrapper's item count.
        binding.imageList.adapter = dragDropManager.createWrappedAdapter(imageAdapter)
        dragDropManager.attachRecyclerView(binding.imageList)

        //发布成功失败响应事件
        binding.viewModel?.publishResult?.observe(this, Observer { data ->
            dismissLoadingDialog()
            // "success" opens the profile with the returned data and then finishes. A null result
            // or any other type only dismisses the dialog.
            when (data?.getType()) {
                "success" -> {
                    showToast("")
                    SnsMyProfileActivity.startWithData(
                        this@SnsPostActivity,
                        SnsRefreshConfig.getUserId(),
                        data.getData()
                    )
                    finish()
                }
                "fail" -> showToast("")
            }
        })
        //发布失败提示
        binding.viewModel?.errorMessage?.observe(
            this,
            Observer { message ->
                dismissLoadingDialog()
                // The "fail" code gets the generic toast, and any other message is shown as is.
                when (message) {
                    "fail" -> {
                        showToast("")
                    }
                    else -> {
                        showToast(message)
                    }
                }

            }
        )
        // Seeds the view model's theme from the intent. initPictureSelection must run after
        // imageAdapter is created, because openPictureSelector reads it.
        binding.viewModel?.selectedTheme?.set(getTopicTheme())
        initPictureSelection()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reopens the selector with the current images preselected.
     */
    override fun onAddClick() {
        openPictureSelector()
    }


}
