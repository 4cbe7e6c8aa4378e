package com.fennovo.currency.app.module.main

import android.view.View

/**
 * Click handler of the main screen's menu button (bound as clickHandler).
 */
interface MainMenuListener {
    fun clickMainMenu(v: View)
}
