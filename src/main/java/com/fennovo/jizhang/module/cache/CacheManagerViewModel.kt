/*
 * Computes and clears two kinds of cache, publishing the results through ObservableFields:
 * remark-image files collected for the current user, and a temporary cache that includes Fresco's
 * caches. calculateCacheSize fills cachedFilePaths and cachedDirPaths on an IO coroutine, and
 * clearAllCache deletes exactly those paths. A size calculation must therefore run before
 * clearing, or nothing is removed. After each clear, the matching size is recalculated on the UI
 * coroutine and a completion message is shown.
 */
package com.fennovo.jizhang.module.cache

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.dbsub.SharkSubDataBase
import com.fennovo.jizhang.dbsub.SnsImageTagDao
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File
import java.util.HashSet

class CacheManagerViewModel(application: Application) : BaseViewModel(application) {

    val clearAllVisible = ObservableField(false)
    val clearTempVisible = ObservableField(false)
    val cacheSizeText = ObservableField<String?>()
    val tempCacheSizeText = ObservableField<String?>()

    private val userDao = AccountApp.accountComponent(AccountApp.getApp()).getUserDao()
    private val ledgerDao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)
        ?.getRemarkImageDao()
    /**
     * Filled by calculateCacheSize and consumed by clearAllCache; because it is a HashSet, a path
     * reported twice is counted and deleted only once.
     */
    private val cachedFilePaths = HashSet<String>()
    private val cachedDirPaths = HashSet<String>()

    fun calculateCacheSize() {
        val uid = UserManager.currentUid()
        // Without a signed-in user the clear button is hidden and the size shows as zero.
        if (uid.isNullOrEmpty()) {
            clearAllVisible.set(false)
            cacheSizeText.set(getFormattedString(R.string.sk_cache_remark_img_size, AppUtils2.formatFileSize(0)))
            return
        }

        launchIO {
            // Locking cachedFilePaths also guards cachedDirPaths, so deletion cannot iterate while
            // the sets are being refilled.
            synchronized(cachedFilePaths) {
            cachedFilePaths.clear()
            cachedDirPaths.clear()
            RemarkImageManager2.collectJunkFiles(
                uid,
                cachedFilePaths,
                cachedDirPaths,
                userDao,
                ledgerDao
            )
            // Files add their length and directories their total size. For example, one 2,000-byte
            // file plus a directory holding 3,000 bytes gives 5,000, which makes the button
            // visible.
            var sum = 0L
            for (path in cachedFilePaths) {
                sum += AppUtils2.getFileLength(File(path))
            }
            for (path in cachedDirPaths) {
                sum += AppUtils2.getFileSize(File(path))
            }

            clearAllVisible.set(sum > 0)
            cacheSizeText.set(getFormattedString(R.string.sk_cache_remark_img_size, AppUtils2.formatFileSize(sum)))
            }
        }
    }

    fun clearAllCache() {
        // Hidden at once so the button cannot be pressed again while deletion runs.
        clearAllVisible.set(false)
        launchIO {
            synchronized(cachedFilePaths) {
            for (path in cachedFilePaths) {
                AppUtils2.deleteRecursively(File(path))
            }
            for (path in cachedDirPaths) {
                AppUtils2.deleteRecursively(File(path))
            }
            }
            PersonalInfoStore.clearUserData(getUid())
            // Recalculating collects the paths again, so the sets reflect only what remains after
            // deletion.
            launchUI {
                calculateCacheSize()
                showMessage("清除完成")
            }
        }
    }

    fun clearTempCache() {
        clearTempVisible.set(false)
        launchIO {
            val imagePipeline = Fresco.getImagePipeline()
            imagePipeline.clearMemoryCaches()
            imagePipeline.clearDiskCaches()
            // Tag database rows are removed along with the image caches; a null database is
            // skipped.
            getSubDatabase()?.deleteAll()
            clearDiskCache()
            launchUI {
                calculateTempCacheSize()
                showMessage("清除完成")
            }
        }
    }

    fun calculateTempCacheSize() {
        launchIO {
            val tempCacheSize = AppUtils2.getCacheSize()
            // The button is shown only when the size is positive.
            clearTempVisible.set(tempCacheSize > 0)
            tempCacheSizeText.set(
                getFormattedString(
                    R.string.sk_cache_tmp_size, AppUtils2.formatFileSize(
                        tempCacheSize
                    )
                )
            )
        }
    }

    private fun clearDiskCache() {
        // Failures are logged and swallowed so that the size is still recalculated and completion
        // reported.
        try {
            AppUtils2.clearCache()
        } catch (ex: Exception) {
            Log.e("clear_cache", ex.message.toString())
        }
    }

    private fun getSubDatabase(): SnsImageTagDao? {
        return SharkSubDataBase.getDatabase(AccountApp.getApp().applicationContext)?.getSnsImageTagDao()
    }

    private fun getUid(): String {
        return UserManager.currentUid()
    }
}
