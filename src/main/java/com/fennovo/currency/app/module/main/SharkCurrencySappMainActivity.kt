package com.fennovo.currency.app.module.main

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fennovo.currency.app.R
import com.fennovo.currency.app.base.SharkCurrencySappBaseActivity
import com.fennovo.currency.app.data.repository.CurrencyRepository
import com.fennovo.currency.app.module.setStatusBarColor
import com.fennovo.currency.app.sync.SyncPrefs

/**
 * The currency converter as an applet (route /rate, Find grid, desktop shortcut): the same
 * converter as the standalone main screen, under the applet title bar.
 */
class SharkCurrencySappMainActivity : SharkCurrencySappBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))
        setSappTitle(getString(R.string.currency_app_name))
        // Reuses the restored fragment after recreation instead of adding a second one.
        if (supportFragmentManager.findFragmentByTag("currency_main") == null) {
            startFragment(SharkCurrencyMainFragment(), "currency_main")
        }
    }

    override fun onStart() {
        super.onStart()
        if (SyncPrefs.isSyncDue()) {
            CurrencyRepository.instance.fetchRemote()
        }
    }

    /**
     * The currency picker is started for this activity; its result goes to the converter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag("currency_main")?.onActivityResult(requestCode, resultCode, data)
    }
}
