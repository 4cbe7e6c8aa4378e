/*
 * Screen for system-permission settings: it applies the skin, sets the toolbar title and hosts one
 * AuthorizeSettingFragment in the container.
 */
package com.fennovo.jizhang.module.authorize

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

/**
 * 系统权限管理页面
 */
class AuthorizeSettingActivity : BaseSubToolbarActivity() {
        lateinit var mFragment: AuthorizeSettingFragment
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                SkinManager.applySkin(this)
                setContentView(R.layout.sk_activity_container)
                setToolbarTitle("系统权限管理")
                // A fragment the manager already holds after recreation is reused instead of
                // making a new one.
                mFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? AuthorizeSettingFragment ?: AuthorizeSettingFragment.newInstance()
                // Only a fragment not yet added is committed, so no second copy appears.
                if (!mFragment.isAdded) supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container, mFragment)
                        .commit()
        }

        companion object {
                /**
                 * A null context does nothing; the intent carries no extras.
                 */
                fun start(context: Context?) {
                        context?.let {
                                context.startActivity(Intent(context, AuthorizeSettingActivity::class.java))
                        }

                }
        }
}
