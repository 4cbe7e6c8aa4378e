/*
 * Activity base that applies the family skin theme before a layout is inflated. On back it plays
 * sound 0 and then sound 4 before the default back handling.
 */
package com.fennovo.jizhang.family.base

import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sound.SoundManager

open class FamilyBaseActivity : SappBaseActivity() {

    // 皮肤处理
    open fun isSkinEnabled(): Boolean {
        return true
    }

    override fun onBackPressedSupport() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        super.onBackPressedSupport()
    }

    override fun setContentView(layoutResID: Int) {
        // The theme is applied before super.setContentView so the inflated views use it.
        // Subclasses that return false from isSkinEnabled skip this step.
        if (isSkinEnabled()) {
            SkinManager.applySkinTheme(
                FamilyManager.getTheme(), this
            )
        }
        super.setContentView(layoutResID)
    }
}
