/*
 * Drives the theme search screen by fetching either the default theme list or keyword search
 * results over signed requests, then filling the observable items list of ThemeItem rows. Results
 * reach the UI through LiveData signals, and errorMessage is set to an empty string as a bare
 * failure signal. latestSearchKeyword is the state the callbacks share: it decides which in-flight
 * response may still write items, so a newer search or a reload makes older responses return
 * early. checkWordFilter runs separately and asks the server to vet a keyword before it is
 * published as selectedTheme.
 */
package com.fennovo.jizhang.module.sns.theme

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespCommunityThemeList
import retrofit2.Call
import retrofit2.Response

class SnsTopicThemeSearchViewModel(application: Application) : BaseViewModel(application) {
	val searchInput = MutableLiveData<String>()
	val errorMessage = MutableLiveData<String>()
	val searchDone = MutableLiveData<String>()
	val loadSuccess = MutableLiveData<String>()
	val selectedTheme = MutableLiveData<String>()
	val items = ObservableArrayList<ThemeItem>()
	/**
	 * Holds the keyword of the newest search, or null while the default list is shown; callbacks
	 * compare against it to drop stale responses.
	 */
	private var latestSearchKeyword: String? = null


	private fun createDefaultItems(): List<ThemeItem> {
		return ArrayList<ThemeItem>().apply {
			add(ThemeItem(ThemeItem.typeCreate))
		}
	}

	fun loadThemeList() {
		// A search still pending no longer matches the cleared input.
		latestSearchKeyword = null
		// Each request is signed over the current millisecond timestamp, which is sent alongside
		// the signature.
		val timestamp = System.currentTimeMillis().toString()
		val signature = RequestSigner.signWithKey(StringBuilder(timestamp))
		ApiServiceManager.getInstance().getThemeList(signature, timestamp)
			.enqueue(object : ApiCallback2<NetRespCommunityThemeList>() {
				override fun onError(
					call: Call<NetRespCommunityThemeList>?,
					t: Throwable?
				) {
					timber.log.Timber.d("communityThemeList onFailureInMainThread")
					// If a search started after this request, the search owns items and this
					// result is discarded.
					if (latestSearchKeyword != null) return
					errorMessage.value = ""
				}

				override fun onSuccess(
					call: Call<NetRespCommunityThemeList>?,
					response: Response<NetRespCommunityThemeList>
				) {
					timber.log.Timber.d("communityThemeList onResponseInMainThread")
					if (latestSearchKeyword != null) return
					if (response.isSuccessful) {
						// A missing body sets errorMessage and returns.
						val resp = response.body() ?: run {
							errorMessage.value = ""
							return
						}
						if (resp.isSuccessful) {
							loadSuccess.value = "success"
							items.clear()
							// On success, the create entry heads the list ahead of the fetched
							// themes.
							items.add(ThemeItem(ThemeItem.typeCreate))
							items.addAll(ThemeItem.toThemeItems(resp.data))
						} else {
							errorMessage.value = ""
						}
					} else {
						errorMessage.value = ""
					}
				}
			})
		// These lines run right after enqueueing, so the list shows only the create entry until
		// the response replaces it.
		items.clear()
		items.addAll(createDefaultItems())
	}

	fun searchThemes(keyword: String?) {
		if (keyword == null) {
			return
		}
		items.clear()
		latestSearchKeyword = keyword
		val timestamp = System.currentTimeMillis().toString()
		val signature = RequestSigner.signWithKey(StringBuilder(timestamp))
		ApiServiceManager.getInstance().searchThemes(keyword, signature, timestamp)
			.enqueue(object : ApiCallback2<NetRespCommunityThemeList>() {
				override fun onError(
					call: Call<NetRespCommunityThemeList>?,
					t: Throwable?
				) {
					timber.log.Timber.d("communityThemeSearch onFailureInMainThread")
					// Example: searching "a" and then "ab" makes the "a" response return here. A
					// later loadThemeList also drops it, because a non-null keyword never equals
					// null.
					if (keyword != latestSearchKeyword) return
					errorMessage.value = ""
				}

				override fun onSuccess(
					call: Call<NetRespCommunityThemeList>?,
					response: Response<NetRespCommunityThemeList>
				) {
					timber.log.Timber.d("communityThemeList onResponseInMainThread")
					if (keyword != latestSearchKeyword) return
					if (response.isSuccessful) {
						val resp = response.body()
						if (resp != null) {
							if (resp.isSuccessful) {
								searchDone.postValue("")
								// Both branches end with a no-selected entry that carries the
								// keyword, so even an empty result leaves one row. Theme entries
								// carry the keyword too, for highlighting.
								if (resp.data == null || resp.data.isEmpty()) {
									items.clear()
									items.add(ThemeItem(ThemeItem.typeNoSelected, keyword))
								} else {
									items.clear()
									items.addAll(ThemeItem.toThemeItems(resp.data, keyword))
									items.add(ThemeItem(ThemeItem.typeNoSelected, keyword))
								}
							} else {
								errorMessage.value = ""
							}
						} else {
							errorMessage.value = ""
						}
					} else {
						errorMessage.value = ""
					}
				}
			})

	}

	fun checkWordFilter(keyword: String?) {
		if (keyword == null) {
			return
		}
		// The signature covers the user id, the keyword and the nonce joined in that order, and
		// the same three values are sent with it.
		val timestamp = UserManager.getUserId()
		val nonce = System.currentTimeMillis().toString()
		val signature = RequestSigner.signWithKey(StringBuilder(timestamp).append(keyword).append(nonce))
		showLoading()
		ApiServiceManager.getInstance().filterThemeWords(timestamp, keyword, nonce, signature)
			.enqueue(object : ApiCallback2<AppNetResp>() {
				override fun onError(call: Call<AppNetResp>?, t: Throwable?) {
					timber.log.Timber.d("communityThemeWordFilter onFailureInMainThread t=$t")
					showMessage(getString(R.string.net_request_failed))
					hideLoading()
				}

				override fun onSuccess(call: Call<AppNetResp>?, response: Response<AppNetResp>) {
					// Loading is hidden before the body is checked, so an HTTP failure or a
					// missing body ends with no message and no selection.
					hideLoading()
					timber.log.Timber.d("communityThemeWordFilter onResponseInMainThread")
					if (response.isSuccessful) {
						val filterResp = response.body()
						if (filterResp != null) {
							if (filterResp.isSuccessful) {
								// Only a keyword the server accepts becomes the selected theme; a
								// rejection shows the server's message instead.
								selectedTheme.value = keyword
							} else {
								showMessage(filterResp.msg)
							}
						}
					}
				}

			})

	}

}
