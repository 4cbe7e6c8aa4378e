/*
 * Shows the payment result screen for an order. start and startForResult put the same four extras
 * under fixed keys, and onCreate reads them back and passes them to
 * PayResultActivityFragment.newInstance. The key strings in the companion and in onCreate must
 * match exactly, or the fragment receives empty or null values.
 */
package com.fennovo.starclass.module.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fennovo.starclass.base.SharkStarClassSappBaseActivity

class PayResultActivity : SharkStarClassSappBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("支付结果", true)
        // out_trade_no and referer fall back to an empty string when missing. className and
        // steerImg may stay null, matching the nullable parameters of the starters.
        val outTradeNo = intent.getStringExtra("out_trade_no") ?: ""
        val className = intent.getStringExtra("className")
        val steerImg = intent.getStringExtra("steerImg")
        val referer = intent.getStringExtra("referer") ?: ""

        startFragment(
            PayResultActivityFragment.newInstance(
                outTradeNo,
                className,
                steerImg,
                referer
            )
        )
    }

    companion object {
        /**
         * Needs an Activity, because the outcome is delivered to that activity's onActivityResult
         * under requestCode.
         */
        fun startForResult(
            context: Activity,
            requestCode: Int,
            out_trade_no: String,
            className: String?,
            steerImg: String?,
            referer: String
        ) {
            val starter = Intent(context, PayResultActivity::class.java)
            starter.putExtra("out_trade_no", out_trade_no)
            starter.putExtra("className", className)
            starter.putExtra("steerImg", steerImg)
            starter.putExtra("referer", referer)
            context.startActivityForResult(starter, requestCode)
        }

        /**
         * Same extras as startForResult, but no result is returned to the caller.
         */
        fun start(
            context: Context,
            out_trade_no: String,
            className: String?,
            steerImg: String?,
            referer: String
        ) {
            val starter = Intent(context, PayResultActivity::class.java)
            starter.putExtra("out_trade_no", out_trade_no)
            starter.putExtra("className", className)
            starter.putExtra("steerImg", steerImg)
            starter.putExtra("referer", referer)
            context.startActivity(starter)
        }
    }
}
