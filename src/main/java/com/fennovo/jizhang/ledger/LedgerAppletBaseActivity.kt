/*
 * Base activity for ledger applet screens. On creation it makes sure a ledger book is loaded,
 * using the ledger_book_id extra when none is. It then applies that book's skin theme, or closes
 * the screen if no book can be loaded. Back presses play sound ids 0 and then 4.
 */
package com.fennovo.jizhang.ledger

import android.os.Bundle
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sound.SoundManager

open class LedgerAppletBaseActivity : SappBaseActivity() {
    var ledgerBookId: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, which the check below treats as having no book.
        ledgerBookId = intent.getIntExtra("ledger_book_id", 0)
        if (!LedgerBookManager.checkBookLoaded()) {
            if (ledgerBookId == null || ledgerBookId == 0) {
                finish()
                return
            }
            // On success the theme comes from the book just loaded; on failure the activity
            // finishes.
            LedgerBookManager.init(ledgerBookId!!) { isSuccess: Boolean ->
                if (isSuccess) {
                    SkinManager.applySkinTheme(
                        LedgerBookManager.getThemeId(),
                        this
                    )
                } else {
                    finish()
                }
            }
        } else {
            SkinManager.applySkinTheme(LedgerBookManager.getThemeId(), this)
        }
    }

    fun playSounds() {
        playSound(0)
        playSound(4)
    }

    open fun playSound(soundStockCst: Int) {
        SoundManager.playSoundIfEnabled(soundStockCst, AccountApp.getApp().applicationContext)
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        playSounds()
    }
}
