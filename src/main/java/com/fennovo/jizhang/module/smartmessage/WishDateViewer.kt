/*
 * Sets the date the shared WishImageLoader stamps on later bitmap requests, using now when the
 * time is null.
 */
package com.fennovo.jizhang.module.smartmessage

import indi.liyi.viewer.ImageViewer
import java.util.Date

fun ImageViewer.setWishDate(wishTimeMillis: Long?) {
    (com.github.piasy.biv.BigImageViewer.imageLoader() as WishImageLoader).wishDate = Date(wishTimeMillis ?: System.currentTimeMillis())
}
