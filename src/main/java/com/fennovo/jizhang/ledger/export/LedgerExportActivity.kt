/*
 * Hosts the ledger export screen: start() launches this activity from any non-null Activity, and
 * onCreate places a LedgerExportFragment into R.id.fragment_container.
 */
package com.fennovo.jizhang.ledger.export

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerExportActivity : LedgerAppletBaseActivity(){

    companion object  {

        fun start(context: Activity?){
            context?.startActivity(Intent(context, LedgerExportActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment: Fragment=LedgerExportFragment.newInstance()
        // The fragment is added only on a fresh start, so a restored activity does not stack a
        // second fragment over the one the fragment manager recreates.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss()
    }

}
