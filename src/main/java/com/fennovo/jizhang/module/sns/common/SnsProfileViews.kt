/*
 * Bundles the views and data for one profile entry: a required state string, optional name, icon,
 * avatar and container views, and an optional profile item, label and badge view that default to
 * null.
 */
package com.fennovo.jizhang.module.sns.common

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem

class SnsProfileViews(
    val state: String,
    val nameView: TextView?,
    val iconView: ImageView?,
    val avatarView: SimpleDraweeView?,
    val container: ViewGroup?,
    val item: SnsUserProfileItem.ProfileInfo? = null,
    val label: String? = null,
    val badgeView: TextView? = null
)
