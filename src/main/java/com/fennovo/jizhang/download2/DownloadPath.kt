package com.fennovo.jizhang.download2

import d.g.a.h0.f_2
import java.io.File

class DownloadPath {
    companion object {
        /**
         * Ends with a separator, so file names can be appended directly.
         */
        private var downloadDir: String =
            (f_2.v() + File.separator + "shark_download") + File.separator

        fun getDownloadDir(): String = downloadDir
    }
}
