/*
 * Reuses the shared registration screen, supplying only this app's own layout resource.
 */
package com.fennovo.assets.manager.app.module.login

import com.fennovo.assets.manager.app.R
import com.fennovo.jizhang.common.login.RegisterActivity

class SharkAssetsRegisterActivity : RegisterActivity() {

    override fun getLayoutId(): Int = R.layout.shark_assets_login_register_activity
}
