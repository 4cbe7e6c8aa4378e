/*
 * Fetches, unpacks and looks up the downloaded image and font files for the yearly bill report.
 * All files live in one flat folder under the downloader's default save root, and their paths are
 * kept in an in-memory map keyed by file name. The map is filled either by hasAllResources, when
 * every expected image is already on disk, or by unzipResources as each entry is written. Until
 * one of these runs, every image getter returns null. A typical order is removeOldResources, then
 * hasAllResources, and only if that fails download followed by unzipResources on the saved
 * archive.
 */
package com.fennovo.jizhang.module.bill.year

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import com.fennovo.jizhang.utils.AppUtils2
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class YearBillResources {

    companion object Helper {
        /**
         * Shared for the whole process and never cleared, so a name stays mapped even if its file
         * is later deleted.
         */
        private val resourcePaths = HashMap<String, String>()
        /**
         * Fonts created from files, cached so each font file is loaded once per process.
         */
        private val fontCache = HashMap<String, Typeface>()

        fun getImage1Path(): String? {
            return getResourcePath("2024_1.png")
        }

        fun getImage2Path(): String? {
            return getResourcePath("2024_2.png")
        }

        fun getImage3Path(): String? {
            return getResourcePath("2024_3.png")
        }

        fun getImage4Path(): String? {
            return getResourcePath("2024_4.png")
        }

        fun getImage5Path(): String? {
            return getResourcePath("2024_5.png")
        }

        fun getImage6Path(): String? {
            return getResourcePath("2024_6.png")
        }

        fun getImage7Path(): String? {
            return getResourcePath("2024_7.png")
        }

        fun getImage8Path(): String? {
            return getResourcePath("2024_8.png")
        }

        fun getImage9Path(): String? {
            return getResourcePath("2024_9.png")
        }

        fun getImage10Path(): String? {
            return getResourcePath("2024_10.png")
        }

        fun getImage11Path(): String? {
            return getResourcePath("2024_11.png")
        }

        /** Background of the keyword view over the card list. */
        fun getImage12Path(): String? {
            return getResourcePath("2024_12.png")
        }

        fun getImage13Path(): String? {
            return getResourcePath("2024_13.png")
        }

        fun download(downloadListener: FileDownloadListener) {
            // The second setPath argument marks the path as a folder, so the library picks the
            // file name inside it.
            FileDownloader.getImpl().create(com.fennovo.common.ApiHosts.resolve("http://c.rs.app.example/year_bill/android/2024/year_bill.zip"))
                    .setPath(
                            Helper.resourceDir,
                            true
                    ).setListener(downloadListener).start()
        }

        /**
         * Checks the thirteen images; the map is filled only when all of them exist, so one
         * missing file leaves every getter returning null.
         */
        fun hasAllResources(): Boolean {
            val images = ArrayList(listOf(
                    File(Helper.resourceDir, "2024_1.png"),
                    File(Helper.resourceDir, "2024_2.png"),
                    File(Helper.resourceDir, "2024_3.png"),
                    File(Helper.resourceDir, "2024_4.png"),
                    File(Helper.resourceDir, "2024_5.png"),
                    File(Helper.resourceDir, "2024_6.png"),
                    File(Helper.resourceDir, "2024_7.png"),
                    File(Helper.resourceDir, "2024_8.png"),
                    File(Helper.resourceDir, "2024_9.png"),
                    File(Helper.resourceDir, "2024_10.png"),
                    File(Helper.resourceDir, "2024_11.png"),
                    File(Helper.resourceDir, "2024_12.png"),
                    File(Helper.resourceDir, "2024_13.png")
            ))
            val isAllExists = images.all { it.exists() }
            if (isAllExists) {
                images.forEach { resourcePaths[it.name] = it.path }
            }
            return isAllExists
        }

        /**
         * Recomputed on each access from the downloader's default root.
         */
        private val resourceDir: String
            get() = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "year_bill"

        /**
         * The presence of "1.png" is taken as the sign of an older set of resources, and then the
         * whole folder is removed, current files included.
         */
        fun removeOldResources() {
            val fileOld = File(Helper.resourceDir, "1.png")
            if (fileOld.exists()) {
                timber.log.Timber.tag("year_bill").d("has old res, remove dir !!!!!!")
                AppUtils2.deleteRecursively(File(Helper.resourceDir))
            }
        }

        fun getResourcePath(key: String): String? {
            return resourcePaths[key]
        }

        @Throws(IOException::class)
        fun unzipResources(filePath: String?) {
            // A null path is ignored silently, unlike a bad archive, which throws.
            if (filePath == null) {
                return
            }
            val resourceDir = Helper.resourceDir

            // 如果存储资源的文件夹不存在，则创建
            val resDir = File(resourceDir)
            if (!resDir.exists()) {
                resDir.mkdirs()
            }

            try {
                ZipInputStream(FileInputStream(filePath)).use { inZip ->
                var zipEntry: ZipEntry?

                // 1K的数据缓冲
                val bytes = ByteArray(1024)
                var num: Int
                // Reads the next entry into zipEntry and stops when the archive has no more
                // entries.
                while (inZip.nextEntry.also { zipEntry = it } != null) {
                    if (!zipEntry!!.isDirectory) {
                        // 获取文件名
                        val lastIndex = zipEntry!!.name.lastIndexOf("/")
                        val fileName = zipEntry!!.name.substring(lastIndex + 1)
                        val file = File("$resourceDir${File.separator}$fileName")
                        file.createNewFile()
                        FileOutputStream(file).use { out ->
                        while (inZip.read(bytes).also { num = it } > 0) {
                            out.write(bytes, 0, num)
                        }
                        }
                        // Each path is registered as soon as its file is written, so a failure
                        // midway leaves the earlier files mapped.
                        resourcePaths[fileName] = file.path
                    }
                }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Deleting the archive forces a fresh download next time instead of unpacking the
                // same file again.
                try {
                    File(filePath).delete()
                } catch (deletingEx: Exception) {
                    deletingEx.printStackTrace()
                }
                // Every failure becomes the same IOException, and the original cause is only
                // printed.
                throw IOException("res file unzip failed")
            }
        }


        /**
         * Returns null when the font file is missing or unreadable; since nothing is cached then,
         * the next call tries to load it again.
         */
        fun loadCustomFont(context: Context): Typeface? {
            var tf = fontCache["Google-Sans-Bold.otf"]
            if (tf == null) {
                try {
                    tf = Typeface.createFromFile(File(resourceDir, "Google-Sans-Bold.otf"))
                } catch (e: Exception) {
                    Log.e("customfont", "create font failed: ${e.message}")
                    return null
                }
                fontCache["Google-Sans-Bold.otf"] = tf
            }
            return tf
        }

    }

}
