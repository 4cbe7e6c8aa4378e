/*
 * Base activity for the invoice helper: it plays feedback sounds on back and holds a refresh flag
 * its fragments share.
 */
package com.fennovo.invoice.helper.base

import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sound.SoundManager

abstract class SharkInvoiceBaseActivity : SappBaseActivity() {

    /**
     * 由本页面中的 fragment 读取和设置的数据刷新标记
     */
    var needLoad = false

    /**
     * Plays sounds 0 and 4 when enabled, then hands back to the default back handling.
     */
    override fun onBackPressedSupport() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        super.onBackPressedSupport()
    }
}
