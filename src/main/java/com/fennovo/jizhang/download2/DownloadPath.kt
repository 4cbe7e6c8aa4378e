/*
 * Holds a fixed download directory: a shark_download folder under FileDownloader's default save
 * root, ending in a separator.
 */
package com.fennovo.jizhang.download2

import com.liulishuo.filedownloader.util.FileDownloadUtils
import java.io.File

class DownloadPath {
    companion object {
        private var downloadDir: String =
            (FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "shark_download") + File.separator

        fun getDownloadDir(): String = downloadDir
    }
}
