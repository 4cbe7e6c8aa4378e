/*
 * Shows the about screen: the base activity hosts SharkCurrencyAboutFragment under the tag
 * "about", and once the views exist it sets the title with a back button.
 */
package com.fennovo.currency.app.module.about

import android.os.Bundle
import com.fennovo.currency.app.base.SharkCurrencySappBaseActivity

class SharkCurrencyAboutActivity : SharkCurrencySappBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(SharkCurrencyAboutFragment() , "about")
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTitleWithBack("关于" , true)
    }
}
