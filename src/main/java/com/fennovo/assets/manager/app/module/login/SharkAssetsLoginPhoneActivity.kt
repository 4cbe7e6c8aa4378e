/*
 * Reuses the shared phone login screen, supplying only this app's own layout resource.
 */
package com.fennovo.assets.manager.app.module.login

import com.fennovo.assets.manager.app.R
import com.fennovo.jizhang.module.login.LoginPhoneActivity

class SharkAssetsLoginPhoneActivity : LoginPhoneActivity() {

    override fun getLayoutId(): Int = R.layout.shark_assets_login_phone_activity
}
