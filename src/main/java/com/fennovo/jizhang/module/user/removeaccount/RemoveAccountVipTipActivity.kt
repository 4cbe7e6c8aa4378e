/*
 * Shows a confirmation step before account removal or privacy-consent withdrawal, warning that the
 * remaining VIP days will be lost. The "isWithdraw" extra picks the mode: launchForWithdraw sets
 * it to 1, while plain launch leaves the default 0. The continue view's enabled state follows the
 * agreement checkbox, and tapping it starts RemoveAccountImgTipActivity with request code 100. An
 * OK result from that screen is passed back to this activity's caller, and this screen then
 * closes. Margins are computed in onCreate and again on every configuration change.
 */
package com.fennovo.jizhang.module.user.removeaccount

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils

class RemoveAccountVipTipActivity : BaseSubToolbarActivity() {
    private var paddedView: View? = null
    private var tipView: TextView? = null
    private var userAgreementView: TextView? = null
    private var agreementSelectView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.sk_activity_remove_account_vip_tip)
        this.applyDefaultStatusBar()

        // A missing extra reads as 0, which selects account removal for the title and the launch
        // path; any other value selects withdrawal.
        val intExtra = this.getIntent().getIntExtra("isWithdraw", 0)
        if (intExtra == 0) {
            this.setToolbarTitle("注销账号")
        } else {
            this.setToolbarTitle("撤回隐私政策授权")
        }
        paddedView = this.findViewById(R.id.padded)
        tipView = this.findViewById(R.id.tipView)
        userAgreementView = this.findViewById(R.id.readUserAgreement)

        agreementSelectView = this.findViewById(R.id.iv_agreement_select)
        setPrivacyText(intExtra)
        // Flips the checkbox and sets the continue view's enabled state to the new selection, so
        // the two stay in step; the checkbox listener below does the same.
        userAgreementView?.setOnClickListener(View.OnClickListener {
            val selected = agreementSelectView?.isSelected
            agreementSelectView?.setSelected(!selected!!)

            tipView?.setEnabled(!selected!!)
        })


        agreementSelectView?.setOnClickListener(View.OnClickListener {
            val selected = agreementSelectView?.isSelected
            agreementSelectView?.setSelected(!selected!!)

            tipView?.setEnabled(!selected!!)
        })
        // Request code 100 must match the check in onActivityResult for the result to be passed
        // on.
        tipView?.setOnClickListener(View.OnClickListener {
            if (intExtra == 0) {
                RemoveAccountImgTipActivity.launch(this, 100)
            } else {
                RemoveAccountImgTipActivity.launchForWithdraw(this, 100)
            }
        })
        this.updateLayoutMargins()
    }

    private fun setPrivacyText(b: Int) {
        val privacyText = this.findViewById<TextView>(R.id.tv_vip_privacy)

        val str = "有效期剩余" + UserManager.getVipRemainingDays() + "天"


        // Only the value 1 picks the withdrawal wording; every other value, including 0, uses the
        // removal wording.
        val str2 = if (b == 1) "，撤回隐私授权后将会直接失效" else "，注销后将会直接失效"
        // The prefix "你的VIP" is five characters, so the span from 5 to 5 + str.length colours
        // exactly str. For example, 30 remaining days gives a str of length 8 and a span from 5 to
        // 13.
        val spannableString = SpannableString("你的VIP" + str + str2)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5757")),
            5,
            str.length + 5,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyText.setText(spannableString)
        privacyText.setHighlightColor(Color.TRANSPARENT)
    }

    /**
     * Gives tipView a 10dp top margin, a 65dp bottom margin and 30dp side margins. On a foldable
     * display it also pads paddedView on both sides by sk_fold_margin.
     */
    private fun updateLayoutMargins() {
        val lp = tipView?.getLayoutParams() as ViewGroup.MarginLayoutParams

        val dpToPx = DensityUtils.dpToPx(10)
        val dpToPx2 = DensityUtils.dpToPx(65)


        val dpToPx3 = DensityUtils.dpToPx(30)
        if (AppUtils.isFoldableDisplay(this)) {
            val dimensionPixelSize = this.getResources()
                .getDimensionPixelSize(R.dimen.sk_fold_margin)
            paddedView?.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0)
            // The side margin adds the sk_fold_margin size to the 30dp side margin.
            val i = dpToPx3 + dimensionPixelSize
            lp.setMargins(i, dpToPx, i, dpToPx2)
        } else {
            // Resets the padding to zero, so returning from a foldable layout does not keep the
            // fold padding.
            paddedView?.setPadding(0, 0, 0, 0)
            lp.setMargins(dpToPx3, dpToPx, dpToPx3, dpToPx2)
        }
    }

    /**
     * Passes only RESULT_OK for request 100 upward. Any other result goes to the base class, and
     * this screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            this.finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Recomputes margins when the configuration changes while the activity stays alive, because
     * the foldable check may now give a different answer.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.updateLayoutMargins()
    }

    /**
     * Both methods start this screen for a result, so the caller receives RESULT_OK once the
     * follow-up screen confirms.
     */
    class RemoveAccountVipTipLauncher {
        fun launch(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, RemoveAccountVipTipActivity::class.java),
                requestCode
            )
        }

        fun launchForWithdraw(activity: Activity, requestCode: Int) {
            var intent = Intent(activity, RemoveAccountVipTipActivity::class.java)
            intent.putExtra("isWithdraw", 1)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        val launcher: RemoveAccountVipTipLauncher = RemoveAccountVipTipLauncher()
    }
}
