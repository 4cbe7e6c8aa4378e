/*
 * Hosts the emergency-contact screen. The static start helper packs an enterType into the intent.
 * onCreate then applies the current skin, sets the layout and toolbar title, and places an
 * AffixFragment that carries that enterType, defaulting to 0.
 */
package com.fennovo.jizhang.module.affix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

/**
 * 应急联系方式界面
 */
class AffixActivity : BaseSubToolbarActivity() {
    companion object Launcher {
        fun start(context: Context?, enterType: Int) {
            context ?: return
            val intent = Intent(context, AffixActivity::class.java)
            intent.putExtra("enterType", enterType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)

        setContentView(R.layout.sk_activity_urgent)

        setToolbarTitle("应急联系方式")
        // The fragment is added only when there is no saved state, because after recreation the
        // restored fragment is already attached and a second one would stack on top of it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(com.fennovo.invoice.helper.R.id.fragment_container, AffixFragment.newInstance(intent.getIntExtra("enterType", 0)))
                .commit()
    }


}
