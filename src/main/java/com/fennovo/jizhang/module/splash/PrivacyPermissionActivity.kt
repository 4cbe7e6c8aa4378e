/*
 * Shows a consent screen with two permission toggles that start selected and a body text linking
 * to three web pages. The disagree button, and the first callback given to a PrivacyDialog opened
 * from the agree button, end the screen with RESULT_OK and a list of permission names built from
 * the toggles' selected state; the second callback opens SkDemoActivity and finishes. onCreate
 * builds the spanned text, binds the views, gives callbacks again to a dialog found by its tag,
 * pads the root for the status bar and foldable screens, and shows a removed-account notice once.
 * Launcher.start opens the screen for a result with request code 200 and no transition animation.
 */
package com.fennovo.jizhang.module.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.module.demo.SkDemoActivity
import com.fennovo.jizhang.module.privacy.PrivacyActivity
import com.fennovo.jizhang.utils.DensityUtils
import com.yanzhenjie.sofia.StatusUtils
class PrivacyPermissionActivity : BaseAppJizhangActivity() {
    /**
     * These lateinit views are assigned in onCreate; returnSelectedPermissions and
     * applyWindowPadding read them and must not run earlier.
     */
    private lateinit var storagePermission: View
    private lateinit var devicePermission: View
    private lateinit var rootLl: View

    /**
     * Request code 200 is what the caller's onActivityResult receives. Zero transition resources
     * turn off the opening animation.
     */
    companion object Launcher {
        fun start(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, PrivacyPermissionActivity::class.java)
                activity.startActivityForResult(intent, 200)
            }
            activity!!.overridePendingTransition(0, 0)
        }
    }

    /**
     * The list keeps a fixed order, storage before phone state: both selected gives
     * WRITE_EXTERNAL_STORAGE then READ_PHONE_STATE, and neither selected gives an empty list. The
     * result is RESULT_OK in every case, so the caller can tell choices apart only by the list
     * under the key PERMISSION_LIST.
     */
    private fun returnSelectedPermissions() {
        val list = ArrayList<String>()
        if (storagePermission.isSelected) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (devicePermission.isSelected) {
            list.add(Manifest.permission.READ_PHONE_STATE)
        }

        val data = Intent()
        data.putStringArrayListExtra("PERMISSION_LIST", list)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Nine segments are joined. One bold span covers everything from the end of welcomeText to the
     * end of termsText, and a second covers agreeText. Blue and click spans go on
     * userAgreementText, privacyPolicyText and agreeText. welcomeText, protectionText,
     * disagreeText and confirmText get no span.
     */
    private fun bindPrivacyText() {
        val privacyText = findViewById<TextView>(R.id.privacyProtectionText)
        val welcomeText = getString(R.string.sk_privacy_text1)
        val readFirstText = getString(R.string.sk_privacy_text2)
        val userAgreementText = getString(R.string.sk_privacy_text3)
        val privacyPolicyText = getString(R.string.sk_privacy_text6)
        val protectionText  = getString(R.string.cw_privacy_text7)
        val agreeText  = getString(R.string.cw_privacy_text8)
        val termsText  = getString(R.string.sk_privacy_text4)
        val confirmText = getString(R.string.sk_privacy_text5)
        val disagreeText = getString(R.string.cw_privacy_text9)

        // The span offsets below are sums of segment lengths in this order: termsText comes after
        // privacyPolicyText, and disagreeText comes before confirmText. Changing the order shifts every span.
        val combined = welcomeText + readFirstText + userAgreementText + privacyPolicyText + termsText + protectionText + agreeText + disagreeText + confirmText

        // Every range below is counted in characters of this combined string, so the span ends can
        // never exceed combined.length.
        val spannable = SpannableString(combined)
        
        // 设置粗体
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            welcomeText.length,
            welcomeText.length + readFirstText.length + userAgreementText.length  + privacyPolicyText.length + termsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The first bold span runs from the end of welcomeText to the end of termsText. This one covers only
        // agreeText.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            welcomeText.length + readFirstText.length + userAgreementText.length  + privacyPolicyText.length + termsText.length + protectionText.length,
            welcomeText.length + readFirstText.length + userAgreementText.length  + privacyPolicyText.length + termsText.length + protectionText.length + agreeText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // 蓝色 #488DD8，只为特定部分添加颜色
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#488DD8")),
            welcomeText.length + readFirstText.length,
            welcomeText.length + readFirstText.length + userAgreementText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // Starts one character into privacyPolicyText, so its first character is neither blue nor clickable,
        // matching the link span below.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#488DD8")),
            welcomeText.length + readFirstText.length + userAgreementText.length + 1,
            welcomeText.length + readFirstText.length + userAgreementText.length  + privacyPolicyText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Same range as the second bold span and LinkSpan(3), so agreeText is bold, blue and
        // clickable.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#488DD8")),
            welcomeText.length + readFirstText.length + userAgreementText.length  + privacyPolicyText.length + termsText.length + protectionText.length,
            welcomeText.length + readFirstText.length + userAgreementText.length  + privacyPolicyText.length + termsText.length + protectionText.length + agreeText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // If welcomeText has 5 characters and readFirstText has 7, this link covers [12, 12 +
        // userAgreementText.length), which is exactly the first blue range.
        spannable.setSpan(
            LinkSpan(1), // 1 表示用户协议
            welcomeText.length + readFirstText.length,
            welcomeText.length + readFirstText.length + userAgreementText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Type 2 selects the second branch of LinkSpan.onClick.
        spannable.setSpan(
            LinkSpan(2), // 2 表示隐私保护协议
            welcomeText.length + readFirstText.length  + userAgreementText.length + 1,
            welcomeText.length + readFirstText.length  + userAgreementText.length  + privacyPolicyText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The click range covers all of agreeText, as the bold and blue spans do.
        spannable.setSpan(
            LinkSpan(3),
            welcomeText.length + readFirstText.length  + userAgreementText.length  + privacyPolicyText.length + termsText.length + protectionText.length,
            welcomeText.length + readFirstText.length  + userAgreementText.length  + privacyPolicyText.length + termsText.length + protectionText.length + agreeText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // LinkMovementMethod is needed for taps to reach the LinkSpan instances.
        privacyText.text = spannable
        privacyText.movementMethod = LinkMovementMethod.getInstance()
        // 移除点击时的高亮效果
        privacyText.highlightColor = android.graphics.Color.TRANSPARENT
    }

    
    /**
     * The top padding equals the status bar height, keeping content below it. Side margins from
     * sk_fold_margin apply only when AppUtils reports a foldable display; otherwise the sides are
     * reset to 0. Bottom padding is always 0.
     */
    private fun applyWindowPadding() {
        val statusBarHeight = DensityUtils.getStatusBarHeight(this)

        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)

            rootLl.setPadding(margin, statusBarHeight, margin, 0)
        } else {
            rootLl.setPadding(0, statusBarHeight, 0, 0)
        }
    }

    /**
     * Every finish, including those from returnSelectedPermissions and the dialog callback, closes
     * without a transition animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Padding is recomputed whenever a configuration change is delivered here, for example when a
     * foldable screen changes state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyWindowPadding()
    }

    /**
     * The first lambda ends the screen with the permission list. The second opens SkDemoActivity
     * and finishes without setResult, so the caller receives RESULT_CANCELED with no data. Both
     * lambdas capture this activity instance.
     */
    private fun setConsentCallbacks(dlg: PrivacyDialog) {
        dlg.setCallbacks(
            {
                returnSelectedPermissions()
            },
            {
                SkDemoActivity.launch(this)
                finish()
            }
        )
    }

    /**
     * setContentView must come first because bindPrivacyText and all lookups depend on it, and
     * rootLl must be bound before applyWindowPadding runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_permission)
        StatusUtils.setStatusBarDarkFont(this, true)
        StatusUtils.setFullToStatusBar(this)
        bindPrivacyText()

        rootLl = findViewById(R.id.rootLl)
        storagePermission = findViewById(R.id.storagePermission)
        devicePermission = findViewById(R.id.devicePermission)

        // set default status
        storagePermission.isSelected = true
        // Because both toggles start selected, leaving them untouched returns both permission
        // names.
        devicePermission.isSelected = true

        // This button returns the same RESULT_OK list as the dialog's first callback.
        findViewById<View>(R.id.disagreeBtn).setOnClickListener {
            returnSelectedPermissions()
        }

        // Each tap creates a new dialog under the tag "privacy_dialog", which is the same tag the
        // lookup below uses.
        findViewById<View>(R.id.agreeBtn).setOnClickListener {
            val dlg = PrivacyDialog.create()
            setConsentCallbacks(dlg)
            dlg.show(supportFragmentManager, "privacy_dialog")
        }
        // A dialog the system made anew after a restart gets its callbacks again.
        (supportFragmentManager.findFragmentByTag("privacy_dialog") as? PrivacyDialog)?.let { setConsentCallbacks(it) }

        applyWindowPadding()

        // Any stored name other than the empty string shows the notice, with the name formatted
        // into withdraw_remove_tips. The empty string is stored afterwards, so the notice appears
        // only once.
        val removed = UserSession.getRemovedAccount()
        if (removed != "") {
            val ll_remove: LinearLayout = findViewById(R.id.removeLl)
            ll_remove.visibility = View.VISIBLE
            val btn_close: TextView = findViewById(R.id.removeBtn)
            // The close button only hides the notice row; the stored value was already cleared
            // below.
            btn_close.setOnClickListener {
                ll_remove.visibility = View.GONE
            }
            val tips: TextView = findViewById(R.id.removeTips)
            tips.text = getString(R.string.withdraw_remove_tips, removed)
            UserSession.setRemovedAccount("")
        }
    }
    
    /**
     * This duplicates the dialog's LinkSpan with the same mapping of types 1 to 3, so changing a
     * page means editing both classes. Any other type makes a click do nothing.
     */
    class LinkSpan(val type: Int = 1) : ClickableSpan() {
        override fun onClick(v: View) {
            when (type) {
                1 -> {
                    // 用户协议
                    PrivacyActivity.startWebPage(v.context, "用户协议", "https://about.ledger.example/jz/qvt9n8/")
                }
                2 -> {
                    // 隐私保护协议
                    PrivacyActivity.startWebPage(v.context, "隐私协议", "https://about.ledger.example/jz/Qv6Re5/")
                }
                3 -> {
                    PrivacyActivity.startWebPage(v.context, "", "https://about.ledger.example/jz/6okihB/")
                }
            }
        }

        /**
         * Left empty so no underline or link colour is drawn; the colour comes from the
         * ForegroundColorSpan ranges.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不改变文字样式，只处理点击事件
        }
    }
}
