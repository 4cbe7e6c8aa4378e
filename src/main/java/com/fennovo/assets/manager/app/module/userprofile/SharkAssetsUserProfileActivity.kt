/*
 * Hosts the shared user profile screen, swapping in this app's profile fragment through
 * createFragment; onCreate adds nothing to the base behavior.
 */
package com.fennovo.assets.manager.app.module.userprofile

import android.os.Bundle
import com.fennovo.jizhang.common.userprofile.UserProfileActivity
import com.fennovo.jizhang.common.userprofile.UserProfileFragment

class SharkAssetsUserProfileActivity:UserProfileActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): UserProfileFragment {
        return SharkAssetsUserProfileFragment()
    }
}
