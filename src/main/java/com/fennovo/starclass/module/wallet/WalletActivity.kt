/*
 * Hosts the wallet screen: it sets a titled toolbar with a back button and inserts
 * WalletActivityFragment as its content. It also keeps the horizontal padding of the fragment
 * container in line with whether the display is foldable.
 */
package com.fennovo.starclass.module.wallet

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity

class WalletActivity : SharkStarClassSappBaseActivity() {

    private var fragmentContainer: View? = null

    /**
     * Adds the fold margin on the left and right only on foldable displays. Otherwise it resets
     * all padding to zero, so going back to a normal display removes a margin set earlier.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the display again after a configuration change such as folding or unfolding.
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("我的钱包", true)

        // The container must be found before updatePadding runs; until then the safe calls there
        // do nothing.
        fragmentContainer = findViewById(R.id.fragment_container)
        updatePadding()

        startFragment(WalletActivityFragment.newInstance())
    }

    companion object Launcher {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WalletActivity::class.java))
        }
    }
}
