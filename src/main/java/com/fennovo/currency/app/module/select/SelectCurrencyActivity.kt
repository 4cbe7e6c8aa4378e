/*
 * Hosts the currency picker screen. Launcher starts it for a result, carrying the current currency
 * as an extra. onCreate sets up a white status bar, a toolbar with an up arrow and a fixed title,
 * then places the picker fragment in fragment_container with that currency.
 */
package com.fennovo.currency.app.module.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.fennovo.currency.app.R
import com.fennovo.currency.app.base.AppBaseActivity
import com.fennovo.currency.app.data.Currency
import com.fennovo.currency.app.module.setStatusBarColor

class SelectCurrencyActivity : AppBaseActivity() {

    companion object Launcher {
        /**
         * Does nothing if activity is null. The currency goes in under the key "currency", and
         * onCreate reads it back under the same key, so the two strings must match.
         */
        fun launch(activity: Activity?, currency: Currency, requestCode: Int) {
            val launchIntent = Intent(activity, SelectCurrencyActivity::class.java)
            launchIntent.putExtra("currency", currency)
            activity?.startActivityForResult(launchIntent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.skc_activity_select)

        setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))

        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        toolBar.title = ""
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val titleTextView = findViewById<TextView>(R.id.titleTextView)
        titleTextView.text = "切换币种"

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(
                            R.id.fragment_container,
                            SharkSelectCurrencyFragment.newInstance(intent.getParcelableExtra("currency"))
                    ).commit()
        }
    }


    /**
     * Treats the toolbar's up arrow as a back press and returns true to mark it handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home  -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
