/*
 * Shows a warning screen before either account removal or withdrawal of privacy consent. The
 * `"isWithdraw"` extra picks the mode, and `launchForWithdraw` sets it to 1. The user must tick an
 * agreement toggle before the confirm button is enabled. Confirm opens
 * `RemoveAccountConfirmActivity` with request code 100. When that screen returns `RESULT_OK`, this
 * one also returns `RESULT_OK` and finishes, so whoever launched it sees the flow as completed.
 * The confirm button's margins are set at creation and set again on every configuration change.
 */
package com.fennovo.jizhang.module.user.removeaccount

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.utils.DensityUtils

class RemoveAccountImgTipActivity : BaseSubToolbarActivity() {

    /**
     * Both launchers start the screen for a result, because the caller learns that the flow
     * finished only through the `RESULT_OK` relayed in `onActivityResult`.
     */
    companion object Launcher {
        fun launch(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, RemoveAccountImgTipActivity::class.java), requestCode)
        }

        fun launchForWithdraw(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, RemoveAccountImgTipActivity::class.java).apply {
                putExtra("isWithdraw", 1)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * These views stay null until `onCreate` looks them up.
     */
    private var confirmView: TextView? = null
    private var userAgreementView: TextView? = null
    private var agreementSelectView: ImageView? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100 must match the request code that the confirm click handler passes to
        // `RemoveAccountConfirmActivity`. Any other result falls through to the base class.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Margins are recomputed here because the result of `isFoldableDisplay` can differ after a
        // configuration change.
        applyLayoutMargins()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_account_tip)
        applyDefaultStatusBar()

        // A missing extra reads as 0, so `launch` gives the removal variant. Any nonzero value
        // selects the withdrawal title here, but `setPrivacyText` switches only on exactly 1.
        val subTitle = intent.getIntExtra("isWithdraw", 0)

        if (subTitle == 0) {
            setToolbarTitle("注销账号")
        } else {
            setToolbarTitle("撤回隐私政策授权")
        }

        confirmView = findViewById(R.id.confirmTv)
        userAgreementView = findViewById(R.id.readUserAgreement)
        agreementSelectView = findViewById(R.id.iv_agreement_select)
        setPrivacyText(subTitle)
        // The text and the icon flip the same selection. The confirm button's enabled state always
        // follows the new selection, so going from unselected to selected enables confirm.
        userAgreementView?.setOnClickListener {
            val select = agreementSelectView?.isSelected
            agreementSelectView?.isSelected = !select!!
            confirmView?.isEnabled = !select!!
        }
        agreementSelectView?.setOnClickListener {
            val select = agreementSelectView?.isSelected
            agreementSelectView?.isSelected = !select!!
            confirmView?.isEnabled = !select!!
        }
        confirmView?.setOnClickListener {
            if (subTitle == 0) {
                RemoveAccountConfirmActivity.start(this@RemoveAccountImgTipActivity, 100)
            } else {
                RemoveAccountConfirmActivity.startWithdraw(this@RemoveAccountImgTipActivity, 100)
            }
        }
        // This must run after `findViewById`, since `applyLayoutMargins` reads `confirmView`'s
        // layout params.
        applyLayoutMargins()

    }
    private fun setPrivacyText(subTitle: Int) {
        val tipsTv = findViewById<TextView>(R.id.clearAccountTipTv)
        val tip = if (subTitle == 1) "撤回隐私授权后，所有记账数据将" else "注销账号后，所有记账数据将"
        // The appended suffix is 8 characters long, so the range `tip.length` to `tip.length + 8`
        // colours exactly the suffix whichever prefix was chosen.
        val spannableString = SpannableString("${tip}被删除且无法找回")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5757")),
            tip.length,
            tip.length + 8,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tipsTv.text = spannableString
        tipsTv.highlightColor = Color.TRANSPARENT // 去除点击后的颜色变化
    }
    private fun applyLayoutMargins() {
        val params = confirmView?.layoutParams as MarginLayoutParams

        val verticalMargin = DensityUtils.dp2px(10)
        val bottomMargin = DensityUtils.dp2px(65)
        val defaultHorizontal = DensityUtils.dp2px(30)

        // On foldable displays the `sk_fold_margin` dimension is added to the 30dp default on both
        // sides. The 10dp top and 65dp bottom margins are the same in both branches.
        if (AppUtils.isFoldableDisplay(this)) {
            val foldHorizontal = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            val total = defaultHorizontal + foldHorizontal

            params.setMargins(total, verticalMargin, total, bottomMargin)
        } else {
            params.setMargins(defaultHorizontal, verticalMargin, defaultHorizontal, bottomMargin)
        }

    }
}
