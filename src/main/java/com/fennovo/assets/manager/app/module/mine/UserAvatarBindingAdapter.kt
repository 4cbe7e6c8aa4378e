/*
 * Binding adapter for the userAvatar attribute, loading the avatar into an image view.
 */
package com.fennovo.assets.manager.app.module.mine

import android.text.TextUtils
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.assets.manager.app.R

object UserAvatarBindingAdapter {

    @BindingAdapter("userAvatar")
    @JvmStatic
    fun loadAvatar(imageView: SimpleDraweeView, avatar: String?) {
        // Null, empty or the logout sentinel show the bundled default; anything else is loaded as
        // a URI.
        if (TextUtils.isEmpty(avatar)) {
            imageView.setImageResource(R.drawable.shark_assets_def_avatar)
        } else if ("logout" == avatar) {
            imageView.setImageResource(R.drawable.shark_assets_def_avatar)
        } else {
            imageView.setImageURI(avatar)
        }
    }
}
