/*
 * Generates bulk test records for two stores, the account repository and the ledger database, and
 * can attach a copy of one image to each record. Both generators build their records in memory
 * with amount 100.0 and move a Calendar forward one day at each multiple of 50. They then save the
 * whole list in one call after the loop. Image copies and their rows are written inside the loop,
 * before the records they belong to, and are tied to them only by the client id. The two save
 * helpers copy the file into a per-user or per-ledger directory under a hashed name and store only
 * that name.
 */
package com.fennovo.jizhang.module.debug

import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerRemarkImgEntity
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.ShortUuid
import com.yalantis.ucrop.util.FileUtils

import java.io.File
import java.util.Calendar

object DebugDataGenerator {
        /**
         * Worked example: count 100 puts records 1 to 49 on today, 50 to 99 on tomorrow and 100 on
         * the day after, because the day is added before the time is read. A count of zero or less
         * gives an empty range, and an empty list is still saved.
         */
        fun generateAccountDetails(count: Int, debugImgUrl: String) {
                val uid = UserManager.getUid()
                val bid = TallyDefaults.defaultId()
                val list = ArrayList<AccountDetail>()
                // Read once, so every record shares the time of day of this moment; only the day
                // moves forward.
                val calendar = Calendar.getInstance()
                for (i in 1..count) {
                        // every 50 records move on to the next day
                        if (i % 50 == 0) {
                                calendar.add(Calendar.DAY_OF_YEAR, 1)
                        }
                        val timeInMillis = calendar.timeInMillis
                        // Offsets of i*100 ms give each record a distinct, rising timestamp on
                        // its shifted day. date and date_s follow the same calendar as year,
                        // month, day and week.
                        val recordTime = timeInMillis + (i * 100)
                        // Used as client_id and also passed to saveRemarkImage, which makes it the
                        // only link between a record and its image row.
                        val shortRandomId = ShortUuid.randomId()
                        // Every record gets category "e100", asset 0, no server id, status 0 and
                        // an empty remark. date_s is recordTime in whole seconds, because integer
                        // division drops the milliseconds, so 12345 ms becomes 12.
                        list.add(
                                AccountDetail.builder().uid(uid).client_id(shortRandomId).server_id(null)
                                        .account(100.0).remark("").date(recordTime).month(DateUtils2.formatMonth(timeInMillis))
                                        .cid("e100").asset_id(0).date_s(recordTime / 1000).day(DateUtils2.formatDay(timeInMillis))
                                        .year(DateUtils2.formatYear(timeInMillis))
                                        .week(DateUtils2.formatWeekOfYearCn(timeInMillis)).auto_tally(0).bid(bid)
                                        .db_status(0).build()
                        )
                        // An empty path skips images. Otherwise each record gets its own copy of
                        // the file.
                        if (debugImgUrl.isNotEmpty()) {
                                saveRemarkImage(uid, shortRandomId, debugImgUrl, recordTime)
                        }
                }
                val app = AccountApp.getApp()
                // All records are saved in a single call after the loop, so every image row has
                // already been inserted by this point.
                AccountApp.accountComponent(app.applicationContext).getRepository().saveSyncedAccounts(list)
        }

        /**
         * Uses the same batching and the same one-day step every 50 entries as
         * generateAccountDetails, but count is a Long, so the remainder is compared with 0L. A
         * null or empty debugImgUrl skips images, and if the database is unavailable nothing is
         * saved.
         */
        fun generateLedgerEntries(count: Long, categoryId: Int, debugImgUrl: String?) {
                val userId = UserManager.getUserId()
                val list = ArrayList<LedgerAccountDetailEntity>()
                val calendar = Calendar.getInstance()
                val currentTimeMillis = System.currentTimeMillis()
                for (i in 1..count) {
                        // every 50 records move on to the next day
                        if (i % 50 == 0L) {
                                calendar.add(Calendar.DAY_OF_YEAR, 1)
                        }
                        val shortRandomId = ShortUuid.randomId()
                        val timeInMillis = calendar.timeInMillis
                        val formatYear = DateUtils2.formatYear(timeInMillis)
                        val formatMonth = DateUtils2.formatMonth(timeInMillis)
                        val formatDay = DateUtils2.formatDay(timeInMillis)
                        val formatWeekOfYearCn = DateUtils2.formatWeekOfYearCn(timeInMillis)
                        val formatIsoDate = DateUtils2.formatIsoDate(timeInMillis)
                        // Counts from the wall-clock time read once before the loop, not from the
                        // shifted calendar, so it rises 100 ms per entry whatever the day. For
                        // example, i = 3 gives start + 300 ms. The same value becomes the image's
                        // sort time.
                        val entryTimeMillis = currentTimeMillis + (i * 100L)
                        // Positional arguments, in order: null, the short id, null, amount 100.0,
                        // the year, month, day and week strings of the shifted calendar, its time,
                        // its ISO date, the entry time, an empty string, two zeros, the user id,
                        // 1L, the category id and the user id again. Their order must match the
                        // entity constructor.
                        list.add(
                                LedgerAccountDetailEntity(
                                        null,
                                        shortRandomId,
                                        null,
                                        100.0,
                                        formatYear,
                                        formatMonth,
                                        formatDay,
                                        formatWeekOfYearCn,
                                        timeInMillis,
                                        formatIsoDate,
                                        entryTimeMillis,
                                        "",
                                        0,
                                        0,
                                        userId,
                                        1L,
                                        categoryId,
                                        userId
                                )
                        )
                        if (debugImgUrl != null && debugImgUrl.isNotEmpty()) {
                                saveLedgerRemarkImage(userId, categoryId, shortRandomId, debugImgUrl, entryTimeMillis)
                        }
                }
                val app = AccountApp.getApp()
                // If getDataBase or the DAO getter returns null, the safe calls skip the insert,
                // and nothing is saved with no error.
                LedgerDataBase.getDataBase(app.applicationContext)?.getAccountDetailDao()?.insertRecords(
                        list
                )
        }

        /**
         * Copies the image at path into the user's remark-image directory and, if the copy is on
         * disk, inserts a RemarkImage row for clientId with timeMillis as its sort time.
         */
        fun saveRemarkImage(uid: String, clientId: String, path: String, timeMillis: Long) {
                val dir = RemarkImageManager2.getUserDirPath(uid)
                val dirFile = File(dir)
                // mkdir creates only the last directory level. If the parent is missing this is
                // false, and the method returns without copying or logging.
                if ((dirFile.exists() && dirFile.isDirectory) || dirFile.mkdir()) {
                        // The name mixes the record's client id with the current time, so each
                        // record gets its own file even though all copies come from one source.
                        val name: String = RemarkImageManager2.digestHex(clientId + System.currentTimeMillis())
                        // Directory and name are joined by plain concatenation, so any separator
                        // between them has to be part of dir already.
                        val copyPath: String = dir + name
                        try {
                                FileUtils.copyFile(path, copyPath)
                                // The row is inserted only once the copy is confirmed on disk.
                                // localPath holds the bare file name, not the full path.
                                if (AppUtils2.fileExists(copyPath)) {
                                        val app = AccountApp.getApp()
                                        AccountApp.accountComponent(app.applicationContext).getRepository()
                                                .insertRemarkImages(
                                                        arrayListOf(
                                                                RemarkImage(
                                                                        uid = uid,
                                                                        clientId = clientId,
                                                                        localPath = name,
                                                                        sortTime = timeMillis
                                                                )
                                                        )
                                                )
                                }
                        } catch (e: Exception) {
                                // Copy and insert failures are printed and swallowed, which leaves
                                // the record without an image.
                                e.printStackTrace()
                        }
                }
        }

        private fun saveLedgerRemarkImage(
                userId: String?,
                categoryId: Int,
                clientId: String,
                debugImgUrl: String,
                timeMillis: Long
        ) {
                // A null userId falls back to an empty string only for the directory; the row
                // below still stores null as uid.
                val imageDir = RemarkImageManager2.getLedgerDirPath(userId ?: "", categoryId.toInt())
                val dir = File(imageDir)
                if ((dir.exists() && dir.isDirectory) || dir.mkdir()) {
                        val name = RemarkImageManager2.digestHex(clientId + System.currentTimeMillis())
                        val copyPath = imageDir + name
                        try {
                                FileUtils.copyFile(debugImgUrl, copyPath)
                                if (AppUtils2.fileExists(copyPath)) {
                                        val app = AccountApp.getApp()
                                        // Like the ledger record insert, a missing database or DAO
                                        // silently drops the image row. bid holds the category id.
                                        LedgerDataBase.getDataBase(app.applicationContext)?.getRemarkImageDao()
                                                ?.insertRemarkImages(
                                                        arrayListOf(
                                                                LedgerRemarkImgEntity(
                                                                        uid = userId,
                                                                        bid = categoryId,
                                                                        client_id = clientId,
                                                                        local_path = name,
                                                                        sort_time = timeMillis
                                                                )
                                                        )
                                                )
                                }
                        } catch (e: Exception) {
                                e.printStackTrace()
                        }
                }
        }
}
