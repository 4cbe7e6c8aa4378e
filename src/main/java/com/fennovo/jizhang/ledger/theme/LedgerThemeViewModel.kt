/*
 * Theme list model for ledger books, preselecting the current book's theme.
 */
package com.fennovo.jizhang.ledger.theme

import android.app.Application
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.skin.ThemeViewModel

class LedgerThemeViewModel(application: Application) : ThemeViewModel(application) {

    override fun resetThemes() {
        selectedId = LedgerBookManager.getThemeId()
        // -1 falls back to theme 1 before the list is cleared and reloaded.
        if (selectedId == -1) {
            selectedId = 1
        }
        items.clear()
        loadThemes()
    }

}
