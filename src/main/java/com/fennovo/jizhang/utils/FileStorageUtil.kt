package com.fennovo.jizhang.utils

import android.os.Environment

object FileStorageUtil {

    object EnvironmentCheck {
        /**
         * True while the external storage is not mounted writable. The image viewer then keeps
         * pictures as bitmaps instead of tiling them from cache files.
         */
        @JvmStatic
        fun isEnvironmentUnsafe(): Boolean =
            Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED
    }
}
