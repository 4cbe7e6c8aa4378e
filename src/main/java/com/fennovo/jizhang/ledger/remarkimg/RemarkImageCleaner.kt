/*
 * Deletes the stored image files behind a set of remark ids in one ledger book. The remark image
 * DAO returns each id's local path, which is appended as-is to the book's directory path from
 * RemarkImageManager2 and removed recursively. Up to 100 ids take a single query; longer lists are
 * queried in chunks.
 */
package com.fennovo.jizhang.ledger.remarkimg

import androidx.annotation.WorkerThread
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.utils.AppUtils2
import java.io.File

object RemarkImageCleaner {

    @WorkerThread
    fun deleteImages(uid: String, bookId: Int, remarkIds: List<String>?) {
        if (remarkIds == null || remarkIds.isEmpty()) {
            return
        }
        val context = AccountApp.getApp().applicationContext
        val db = LedgerDataBase.getDataBase(context)
        // If getDataBase yields null, dao is null, every lookup is skipped and nothing is deleted.
        val dao = db?.getRemarkImageDao()
        if (remarkIds.size <= 100) {
            val paths = dao?.getLocalPaths(uid, bookId, remarkIds)
            paths?.forEach { path ->
                AppUtils2.deleteRecursively(File(RemarkImageManager2.getLedgerDirPath(uid, bookId) + path))
            }
            return
        }
        // Larger lists are looked up in batches of 100 ids
        val subList = mutableListOf<String>()
        for (id in remarkIds) {
            subList.add(id)
            // Example: 250 ids flush two full batches here and leave 50 for the final block.
            if (subList.size != 100) {
                continue
            }
            val paths = dao?.getLocalPaths(uid, bookId, subList)
            paths?.forEach { path ->
                AppUtils2.deleteRecursively(File(RemarkImageManager2.getLedgerDirPath(uid, bookId) + path))
            }
            subList.clear()
        }
        if (subList.isNotEmpty()) {
            val paths = dao?.getLocalPaths(uid, bookId, subList)
            paths?.forEach { path ->
                AppUtils2.deleteRecursively(File(RemarkImageManager2.getLedgerDirPath(uid, bookId) + path))
            }
            subList.clear()
        }
    }
}
