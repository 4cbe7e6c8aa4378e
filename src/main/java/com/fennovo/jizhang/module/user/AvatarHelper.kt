/*
 * Loads a user avatar into a Fresco view from a sentinel string or an image URI.
 */
package com.fennovo.jizhang.module.user

import android.text.TextUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R

object AvatarHelper {

    /**
     * "notLogin" shows the logged-out drawable, and "local" loads the stored user's avatarUri.
     * Null or empty shows the default drawable, and anything else is loaded as an image URI.
     */
    fun setAvatar(imageView: SimpleDraweeView, avatar: String?) {
        if ("notLogin" == avatar) {
            imageView.setImageResource(R.drawable.def_not_login_avatar)
        } else if ("local" == avatar) {
            val userInfo = UserManager.getUserInfo()
            imageView.setImageURI(userInfo.avatarUri)
        } else {
            if (TextUtils.isEmpty(avatar)) {
                imageView.setImageResource(R.drawable.def_avatar)
            } else {
                imageView.setImageURI(avatar)
            }
        }
    }
}
