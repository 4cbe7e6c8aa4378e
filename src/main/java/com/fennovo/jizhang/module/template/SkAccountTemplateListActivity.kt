/*
 * Hosts the account template list screen. The companion launcher opens it from a non-null
 * activity. onCreate applies the current skin before setting the layout, then sets the toolbar
 * title and adds the list fragment on first creation.
 */
package com.fennovo.jizhang.module.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SkAccountTemplateListActivity : BaseSubToolbarActivity() {
    companion object Launcher {
        fun start(activity: Activity?) {
            // A null activity makes start do nothing.
            activity?.let {
                val intent = Intent(it, SkAccountTemplateListActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        setContentView(2131492905)

        setToolbarTitle(this.getString(R.string.sk_account_template_list_title))
        // Adding only when there is no saved state avoids a second fragment, because on recreation
        // the fragment manager restores the one tagged "account_template".
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, SkAccountTemplateListFragment.newInstance(), "account_template")
            .commitAllowingStateLoss()
    }
}
