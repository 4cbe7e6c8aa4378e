/*
 * Confirms either account removal or withdrawal of privacy-policy consent, depending on the
 * isWithdraw extra that the launcher sets. The user must toggle the agreement item to enable the
 * confirm button. The button opens a VIP or non-VIP tip screen for a result with request code 100,
 * and an OK result closes this screen as well. The button's margins are recomputed on creation and
 * on each handled configuration change, so foldable displays get wider side insets.
 */
package com.fennovo.jizhang.module.user.removeaccount

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils

class RemoveAccountActivity : BaseSubToolbarActivity() {

    private var agreementSelect: ImageView? = null
    private var confirmButton: TextView? = null
    private var agreementText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_remove)
        applyDefaultStatusBar()
        // 0 is also the default when the extra is absent and means account removal. Any other
        // value switches to the withdraw texts and hides the protocol link.
        val isWithdraw = intent.getIntExtra("isWithdraw", 0)
        if (isWithdraw == 0) {
            setToolbarTitle("注销账号")
        } else {
            setToolbarTitle("撤回隐私政策授权")
            findViewById<TextView>(R.id.tv_description).text = "撤回隐私授权后，以下信息将被清空且无法找回"
            findViewById<TextView>(R.id.tv_protocol).visibility = View.GONE
            findViewById<TextView>(R.id.readUserAgreement).text = "我已知晓以上撤回隐私授权带来的后果"
        }
        confirmButton = findViewById<TextView?>(R.id.removeAccount)
        agreementText = findViewById(R.id.readUserAgreement)
        agreementSelect = findViewById(R.id.iv_agreement_select)
        // The text and the icon share one toggle. It flips the icon's selected state and enables
        // the button exactly when the icon becomes selected.
        agreementText?.setOnClickListener {
            val selected = agreementSelect?.isSelected
            agreementSelect?.isSelected = !selected!!
            confirmButton?.isEnabled = !selected!!
        }
        agreementSelect?.setOnClickListener {
            val selected = agreementSelect?.isSelected
            agreementSelect?.isSelected = !selected!!
            confirmButton?.isEnabled = !selected!!
        }
        confirmButton?.setOnClickListener {
            // VIP users see a different tip screen. Every route uses request code 100, which
            // onActivityResult matches.
            if (UserManager.isVipUser()) {
                if (isWithdraw == 0) {
                    RemoveAccountVipTipActivity.launcher.launch(this@RemoveAccountActivity, 100)
                } else {
                    RemoveAccountVipTipActivity.launcher.launchForWithdraw(
                        this@RemoveAccountActivity,
                        100
                    )
                }
            } else {
                if (isWithdraw == 0) {
                    RemoveAccountImgTipActivity.launch(this@RemoveAccountActivity, 100)
                } else {
                    RemoveAccountImgTipActivity.launchForWithdraw(
                        this@RemoveAccountActivity,
                        100
                    )
                }
            }
        }
        findViewById<TextView>(R.id.tv_protocol).setOnClickListener {
            EventTracker.logEventWithLabel(AccountApp.getInstance(), "MutualCancellation", "点击")
            RemoveAccountProtocolActivity.launch(this@RemoveAccountActivity)
        }
        updateMargins()
    }

    /**
     * Side margins are toPx(30), the top is toPx(50) and the bottom is toPx(65). On a foldable
     * display, sk_fold_margin is added to both sides. For example, if toPx(30) gives 90 px and the
     * fold margin is 120 px, the left and right margins become 210 px.
     */
    private fun updateMargins() {
        val lp = confirmButton?.layoutParams as ViewGroup.MarginLayoutParams
        val leftMargin = DensityUtils.toPx(30)
        val topMargin = DensityUtils.toPx(50)
        val bottomMargin = DensityUtils.toPx(65)
        if (AppUtils.isFoldableDisplay(this)) {
            val widthSpace = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            lp.setMargins(leftMargin + widthSpace, topMargin, leftMargin + widthSpace, bottomMargin)
        } else {
            lp.setMargins(leftMargin, topMargin, leftMargin, bottomMargin)
        }
    }

    /**
     * Only an OK result for request code 100 finishes this screen, so the user does not return
     * here after completing the tip flow. Any other result is handed to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs only when the activity handles the change itself. It recomputes the margins because
     * isFoldableDisplay may answer differently after folding or unfolding.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMargins()
    }

    /**
     * start opens removal mode with no extra, which is read as 0. startWithdraw sets isWithdraw to
     * 1.
     */
    class RemoveAccountLauncher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RemoveAccountActivity::class.java))
        }

        fun startWithdraw(activity: Activity) {
            val intent = Intent(activity, RemoveAccountActivity::class.java)
            intent.putExtra("isWithdraw", 1)
            activity.startActivity(intent)
        }

    }

    companion object {
        val launcher = RemoveAccountLauncher()
    }

}
