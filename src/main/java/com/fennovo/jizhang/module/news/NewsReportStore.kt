/*
 * Keeps the list of report categories for news content and sends a user's report to the server.
 * The list is stored as Gson JSON under a fixed key in a private SharedPreferences file. Reading
 * falls back to seven built-in categories until saveReportList has written a list. reportContent
 * signs the uid, content id, category id and millisecond timestamp, then enqueues the report call
 * and only logs the outcome.
 */
package com.fennovo.jizhang.module.news

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.InformType
import retrofit2.Call
import retrofit2.Response

class NewsReportStore {
	companion object NewsReportCompanion {

		fun saveReportList(items: List<InformType>) {
			val reportListJson = Gson().toJson(items)
			AppUtils.getContext().getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).edit()
				.putString(getListKey(), reportListJson).apply()
		}

		/**
		 * Returns the saved list when the key exists, otherwise a fresh default list; the default
		 * is never written back, so it is rebuilt on every read until a list is saved.
		 */
		fun getReportList(): MutableList<InformType> {
			val pref = AppUtils.getContext().getSharedPreferences(getPrefName(), Context.MODE_PRIVATE)
			val reportListStr = pref.getString(getListKey(), null)
			val reportList: MutableList<InformType> = if (reportListStr != null) {
				Gson().fromJson(reportListStr, object : TypeToken<ArrayList<InformType>>() {}.type)
			} else {
				getDefaultReportList()
			}
			return reportList
		}

		/**
		 * Returns at once and gives the caller no result; the same timestamp string is both signed
		 * and sent, so the server can check the signature against it.
		 */
		fun reportContent(contentId: String, informType: InformType) {
			val uid = UserManager.getUid()
			val informTypeId = informType.id
			val timeStamp = System.currentTimeMillis().toString()
			// Signature over uid, content id, report type id and timestamp
			val sign = RequestSigner.signWithKey(StringBuilder(uid).append(contentId).append(informTypeId).append(timeStamp))
			val call = ApiServiceManager.getInstance().reportNews(
				uid, contentId, informTypeId, sign, timeStamp
			)
			call.enqueue(object : ApiCallback<AppNetResp>() {
				override fun onResponse(
					call: Call<AppNetResp>?,
					response: Response<AppNetResp>
				) {
					// Non-2xx responses fall through with nothing logged.
					if (response.isSuccessful) {
						val resp = response.body()
						timber.log.Timber.e("newsGetInformTypeReport %s", resp?.code)
					}
				}

				override fun onFailure(call: Call<AppNetResp>?, t: Throwable?) {
					timber.log.Timber.e("newsGetInformTypeReport %s", t?.message)
				}
			})
		}

		fun getListKey(): String {
			return reportListKey
		}

		fun getPrefName(): String {
			return reportPrefName
		}

		private val reportPrefName = "news_report_pref"
		private val reportListKey = "news_report_list"

		/**
		 * Ids run as the strings "1" to "7" in display order.
		 */
		private fun getDefaultReportList(): MutableList<InformType> {
			return ArrayList<InformType>().apply {
				this.add(InformType("1", "内容侵权"))
				this.add(InformType("2", "违法有害信息"))
				this.add(InformType("3", "垃圾广告营销"))
				this.add(InformType("4", "淫秽色情内容"))
				this.add(InformType("5", "不实信息"))
				this.add(InformType("6", "不友善内容"))
				this.add(InformType("7", "其他"))
			}
		}
	}
}
