/*
 * Wraps the personal-info DAO. Both delete calls block the caller's thread, while countInfo and
 * clearInfo run on Dispatchers.IO through AppCoroutineScope, and countInfo returns its count on
 * the main thread.
 */
package com.fennovo.jizhang.module.personal

import com.fennovo.jizhang.AccountApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PersonalInfoStore {
	private val scope = AppCoroutineScope()
	private val dao = AccountApp.accountComponent(AccountApp.getApp()).personalInfoDao()

	fun deleteUserData(uid: String) {
		dao.deleteRecordsByUid(uid)
	}

	fun clearUserData(uid: String) {
		dao.deleteOlderRecords(uid)
	}

	fun countInfo(uid: String, type: PersonalInfo, days: Int, cb: ((count: Int) -> Unit)?) {
		scope.launch {
			val count = dao.countRecords(uid, type, days)
			// A null cb still runs the query; the count is then dropped.
			withContext(Dispatchers.Main) {
				cb?.invoke(count)
			}
		}
	}

	fun clearInfo(uid: String, type: PersonalInfo) {
		scope.launch {
			dao.recordUsage(uid, type)
		}
	}
}
