/*
 * Opens the same currency picker on a different base activity. There the layout comes from
 * layoutRes and the fragment is shown through startFragment. Launcher and the intent extra key
 * match the other picker screen.
 */
package com.fennovo.currency.app.module.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.fennovo.currency.app.R
import com.fennovo.currency.app.base.SharkCurrencySappBaseActivity
import com.fennovo.currency.app.data.Currency
import com.fennovo.currency.app.module.setStatusBarColor

class SharkSappSelectCurrencyActivity : SharkCurrencySappBaseActivity() {

    companion object Launcher {
        fun launch(activity: Activity?, currency: Currency, requestCode: Int) {
            val launchIntent = Intent(activity, SharkSappSelectCurrencyActivity::class.java)
            launchIntent.putExtra("currency", currency)
            activity?.startActivityForResult(launchIntent, requestCode)
        }
    }

    /**
     * Returns the layout resource that the base activity is expected to use as the content view.
     */
    override fun layoutRes() = R.layout.skc_activity_select

    /**
     * The findViewById calls run right after super.onCreate, so they depend on the layout from
     * layoutRes already being in place at that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))
        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        toolBar.title = ""
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val titleTextView = findViewById<TextView>(R.id.titleTextView)
        titleTextView.text = "切换币种"

        // Shows the fragment only on first creation, so a recreated activity does not add a second
        // copy.
        if (savedInstanceState == null) {
            startFragment(SharkSelectCurrencyFragment.newInstance(intent.getParcelableExtra("currency")))
        }
    }

    /**
     * After the base handling, passes the app name and true to setTitleWithBack.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        setTitleWithBack(getString(R.string.app_name), true)
    }

}
