/*
 * Holds a theme's header details (name, sort text, image, description) as observable fields for
 * data binding. fetchTheme signs a request with the theme id and a timestamp nonce and enqueues it
 * through Retrofit. On a successful reply it copies the returned theme into every field, and the
 * description also goes to a LiveData for observers. Failures are only logged, and the fields keep
 * their earlier values.
 */
package com.fennovo.jizhang.module.sns.theme

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.net.resp.CommunityTopicTheme
import com.fennovo.jizhang.net.resp.NetRespCommunityThemeInfo
import com.fennovo.jizhang.api.ApiCallback2

import retrofit2.Call
import retrofit2.Response

class SnsTopicThemeListViewModel(application: Application) : BaseViewModel(application) {

    val topicTheme = ObservableField<CommunityTopicTheme>()
    val desc = ObservableField<String>()
    val descLiveData = MutableLiveData<String>()
    val imageUri = ObservableField<String>()
    val themeName = ObservableField<String>()
    val sortText = ObservableField<String>()

    fun fetchTheme(themeId: Long?) {
        // A null id sends no request and leaves every field unchanged.
        if (themeId == null) {
            return
        }
        // The nonce is the current time in milliseconds as text. The signed text is the id
        // followed by the nonce, for example id 42 and nonce 1000 give "421000", and the same
        // nonce is sent with the signature.
        val nonce = System.currentTimeMillis().toString()
        val requestSign: String = RequestSigner.signWithKey(themeId.toString() + nonce)
        val request: Call<NetRespCommunityThemeInfo> = ApiServiceManager.getInstance()
            .getThemeInfo(themeId, requestSign, nonce)
        request.enqueue(object : ApiCallback2<NetRespCommunityThemeInfo>() {
            override fun onFailure(call: Call<NetRespCommunityThemeInfo>, t: Throwable) {
                timber.log.Timber.e("onFailureInMainThread")
            }

            override fun onResponse(
                call: Call<NetRespCommunityThemeInfo>,
                response: Response<NetRespCommunityThemeInfo>
            ) {
                // Both the HTTP status and the body's own success flag must pass. A null body also
                // fails the second check, so nothing is set.
                if (response.isSuccessful) {
                    val netRespCommunityThemeInfo: NetRespCommunityThemeInfo? = response.body()
                    if (netRespCommunityThemeInfo?.isSuccessful() == true) {
                        this@SnsTopicThemeListViewModel.topicTheme.set(
                            netRespCommunityThemeInfo.data)
                        this@SnsTopicThemeListViewModel.themeName.set(
                            netRespCommunityThemeInfo.data?.theme)
                        // The sort value from the response is filled into a format string
                        // resource.
                        this@SnsTopicThemeListViewModel.sortText.set(
                            getFormattedString(
                                R.string.sk_sns_theme_list_sort_text,
                                netRespCommunityThemeInfo.data?.sort
                            )
                        )
                        this@SnsTopicThemeListViewModel.imageUri.set(
                            netRespCommunityThemeInfo.data?.img_uri
                        )
                        this@SnsTopicThemeListViewModel.desc.set(
                            netRespCommunityThemeInfo.data?.desc
                        )
                        // postValue hands the value to observers on the main thread later, while
                        // the ObservableField set above notifies at once.
                        this@SnsTopicThemeListViewModel.descLiveData.postValue(
                            netRespCommunityThemeInfo.data?.desc
                        )
                    }
                }
            }

        })
    }
}
