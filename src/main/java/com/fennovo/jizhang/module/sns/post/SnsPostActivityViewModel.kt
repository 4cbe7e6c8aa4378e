/*
 * Builds and sends a multipart request that publishes a community post with its media files, text,
 * optional per-image tags and an optional topic theme. The screen sets `selectedTheme` before
 * calling `publishPost`, then observes `publishResult` and `errorMessage`, which the network
 * callback fills. Media files are named by their list position, and that same name is the key for
 * their tags. After the request is queued, the shared `SnsPostPrefs` flag is set, so later
 * publishes send `publish_pt` as "1".
 */
package com.fennovo.jizhang.module.sns.post

import android.app.Application
import android.webkit.MimeTypeMap
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.DeviceUtils
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.common.SnsPostPrefs
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityTopicData
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicPublish
import com.fennovo.jizhang.utils.AppUtils2
import logging.core.Logger
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response

class SnsPostActivityViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Carries the outcome to observers; the only type this file posts is "success", together with
     * the topic data returned by the server.
     */
    class PublishResult(private val type: String, private val topicData: CommunityTopicData?)  {
        fun getData(): CommunityTopicData? {
            return topicData
        }

        fun getType(): String {
            return this.type
        }
    }

    val publishResult = MutableLiveData<PublishResult>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Read once per `publishPost` call; null means the post is sent without a theme field.
     */
    val selectedTheme = ObservableField<SnsPostTopicTheme>()

    fun publishPost(
        content: String, mediaList: List<LocalMedia>?,
        tagsMap: Map<Int, List<SnsImageTagItem>>?
    ) {
        val uid = UserManager.getUid()
        val model = AppInfo.getModel()
        val imei = AppInfo.getDeviceInfo(getApplication()).imei
        val skid = DeviceUtils.getClientUuid(getApplication())
        val timestamp = System.currentTimeMillis().toString()
        // The signature input is uid, model and timestamp joined with no separator, in that order,
        // so the same three values must also go out as the uid, deviceType and timestamp parts
        // below.
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(model).append(timestamp))
        val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Maps a media list index to the upload file name, such as 0 -> "0.jpg", so tags keyed by
        // index can be re-keyed by file name further down.
        val mediaMap = HashMap<Int, String>()
        mediaList?.let {
            var idx = 0
            for (mediaItem in it) {
                // Uploads the compressed copy, not the original path, and names it by position
                // plus the extension of the compressed file.
                val file = File(mediaItem.compressPath)
                val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
                val fileName = "$idx.$extension"
                mediaMap[idx] = fileName
                requestBodyBuilder.addFormDataPart(
                    "files",
                    fileName,
                    RequestBody.create(MediaType.parse(mediaItem.pictureType), file)
                )
                ++idx
            }
        }
        requestBodyBuilder.addFormDataPart("content", content)
        requestBodyBuilder.addFormDataPart("uid", uid)
        requestBodyBuilder.addFormDataPart("deviceType", model)
        requestBodyBuilder.addFormDataPart("imei", imei)
        requestBodyBuilder.addFormDataPart("skid", skid)
        requestBodyBuilder.addFormDataPart("", timestamp)
        requestBodyBuilder.addFormDataPart("sign", sign)
        if (tagsMap != null) {
            val fileTagMap = HashMap<String, List<SnsImageTagItem>>()
            for (entry in tagsMap.entries) {
                val index = entry.key
                val tags = entry.value
                // Tag entries whose index has no uploaded file are dropped; with two media items,
                // tags at index 5 are not sent.
                val fileName = mediaMap[index]
                if (fileName != null) {
                    fileTagMap[fileName] = tags
                }
            }
            val tagsJson = AppUtils2.tagMapToJson(fileTagMap)
            requestBodyBuilder.addFormDataPart("tags", tagsJson)
        }
        val theme = selectedTheme.get()
        if (theme == null) {
            Analytics.onEventLabel(getApplication<Application>(), "SQpostSuccess", "")
        } else {
            Analytics.onEventLabel(getApplication<Application>(), "SQpostSuccess", "")
        }
        theme?.let {
            // A theme with an id is sent as theme_id; one without an id is sent by name, as an
            // empty string if the name is also null.
            if (theme.themeId == null) {
                requestBodyBuilder.addFormDataPart("theme", theme.themeName ?: "")
            } else {
                requestBodyBuilder.addFormDataPart("theme_id", theme.themeId?.toString() ?: "")
            }
        }
        requestBodyBuilder.addFormDataPart(
            "publish_pt",
            if (SnsPostPrefs.INSTANCE.isPosted()) "1" else "0"
        )
        ApiServiceManager.getInstance().publishTopic(requestBodyBuilder.build())
            .enqueue(object : ApiCallback2<NetRespCommunityTopicPublish>() {
                override fun onSuccess(
                    call: Call<NetRespCommunityTopicPublish>?,
                    response: Response<NetRespCommunityTopicPublish>
                ) {
                    // An unsuccessful HTTP response, or a null body, posts nothing to either
                    // LiveData.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.isSuccessful) {
                                val data = it.data
                                // The returned topic is filled with the current user's profile and
                                // a local publish time; if there is no user info, no result is
                                // posted even though the server accepted the post.
                                UserManager.getUserInfo()?.let {
                                    data.topic?.topic_uid = it.numberId()
                                    data.topic?.nickname = it.nickname()
                                    data.topic?.user_header = it.photo
                                    data.topic?.is_vip = if (UserManager.isVip()) 1 else 0
                                    data.topic?.ic_s = 1
                                    data.topic?.local_publish_time = System.currentTimeMillis()
                                    // `postValue` is used because it may be called from any
                                    // thread.
                                    publishResult.postValue(
                                        PublishResult("success", data)
                                    )
                                }
                                Logger.debug("")
                            } else {
                                errorMessage.postValue(it.getMsg())
                            }
                        }
                    }
                }

                override fun onError(
                    call: Call<NetRespCommunityTopicPublish>?,
                    e: Throwable?
                ) {
                    Logger.error("communityTopicPublish onFailureInMainThread $e")
                    errorMessage.postValue("fail")
                }
            })
        // `enqueue` returns at once, so this flag is set before the response arrives, whatever the
        // outcome.
        SnsPostPrefs.INSTANCE.setPosted()
    }
}
