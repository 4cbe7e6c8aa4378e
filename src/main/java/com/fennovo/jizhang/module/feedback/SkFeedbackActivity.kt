/*
 * Feedback screen built on FeedbackActivity that swaps in its own skinned layout, pads the root on
 * foldable displays and enables sending only for non-blank text. Tapping a feedback action opens a
 * WeChatQRDialog for the action's image URL. The dialog's save button passes a bitmap to
 * ImageSaver, and this activity forwards permission results to that same ImageSaver. A main-looper
 * handler delays the dialog until the keyboard is hidden, and its pending posts are cleared on
 * destroy.
 */
package com.fennovo.jizhang.module.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.fennovo.common.toast.ToastHelper
import com.fennovo.feedback.ContentActionBean
import com.fennovo.feedback.FeedbackActivity
import com.fennovo.feedback.FeedbackConfig
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.ImageSaver

class SkFeedbackActivity : FeedbackActivity() {

    private lateinit var imageSaver: ImageSaver
    private lateinit var rootLayout: android.view.View
    private var qrDialog: WeChatQRDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The requested layout id is ignored, so this activity always shows sk_feedback_activity. The
     * skin is applied first so it is in place before the views are inflated.
     */
    override fun setContentView(layoutResID: Int) {
        SkinManager.applySkin(this)
        super.setContentView(R.layout.sk_feedback_activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rootLayout is lateinit, so it must be assigned here before updatePadding and
        // onConfigurationChanged read it.
        rootLayout = findViewById(com.fennovo.invoice.helper.R.id.rootLl)
        updatePadding()

        // 禁用发送按钮，输入文字时启用
        findViewById<Button>(R.id.sendBtn).isEnabled = false
        findViewById<EditText>(R.id.sendText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank text is trimmed away first, so input of only spaces such as "   " keeps
                // the button disabled.
                findViewById<Button>(R.id.sendBtn).isEnabled = s.toString().trim().isNotEmpty()
            }
        })

        // onRequestPermissionsResult uses imageSaver, so it has to be created here during
        // onCreate.
        imageSaver = ImageSaver(this)
        imageSaver.setOnSuccessCallback { ToastHelper.show("图片保存成功") }
        imageSaver.setOnErrorCallback { ToastHelper.show("图片保存失败") }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imageSaver.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActionClick(item: ContentActionBean) {
        if (isKeyboardVisible(this)) {
            // 先收起软键盘，稍后再弹出二维码
            hideKeyboard(this)
            // Clears any earlier delayed post, so repeated taps while the keyboard is closing show
            // only the latest dialog.
            handler.removeCallbacksAndMessages(null)
            // Waits 300 ms so the keyboard can finish closing before the bottom dialog appears. An
            // action without an image URL does nothing.
            handler.postDelayed({
                item.imageUrl?.let { showWeChatQr(it) }
            }, 300)
        } else {
            item.imageUrl?.let { showWeChatQr(it) }
        }
    }

    private fun showWeChatQr(imageUrl: String) {
        // qrDialog keeps a reference to the most recently shown dialog.
        WeChatQRDialog.newInstance(imageUrl).also { qrDialog = it }
            .setOnBitmapReady { bitmap ->
                if (!bitmap.isRecycled) {
                    imageSaver.save(bitmap)
                }
            }
            .show(supportFragmentManager, "wechat_qr")
    }

    private fun updatePadding() {
        // On foldable displays the same margin is added on the left and right. Other displays
        // clear it, so padding is recalculated whenever the configuration changes.
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.sk_fold_margin)
            rootLayout.setPadding(margin, 0, margin, 0)
        } else {
            rootLayout.setPadding(0, 0, 0, 0)
        }
    }

    private fun hideKeyboard(activity: Activity) {
        // If no view has focus, there is no window token to use, so the method returns without
        // hiding anything.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun isKeyboardVisible(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val rootView = decorView.rootView
        val rect = android.graphics.Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val height = rootView.height
        // 可见区域被遮挡超过根视图高度的 15% 时视为软键盘已弹出
        return height - rect.bottom > height * 0.15
    }

    companion object {
        fun start(context: Context?, uid: String?) {
            // The device id is stored in FeedbackConfig only when there is a context. With a null
            // context nothing is started. The uid extra may be null.
            if (context != null) {
                FeedbackConfig.skid = SkDeviceUtil.getAndroidId(context)
            }
            context?.startActivity(
                Intent(context, SkFeedbackActivity::class.java).apply {
                    putExtra("uid", uid)
                }
            )
        }
    }
}
