/*
 * Holds the screen state for a course-exchange page: it binds a WeChat account to the current user
 * and loads up to three guide images with their labels. bindWechat sends the bind request, saves
 * the returned user into UserSession, posts a UserInfoChangedEvent and reports the result through
 * bindResult. loadGuide signs a request, then fills the image, label and visibility fields by how
 * many images come back, and reports through status. Both methods start network calls with enqueue
 * and change state only inside the callbacks, so observers should wait for the LiveData values
 * rather than read fields right after calling.
 */
package com.fennovo.jizhang.module.reward.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.common.login.api.LoginApiClient
import com.fennovo.jizhang.common.login.net.data.NetRespLogin
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.event.UserInfoChangedEvent
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespCourseGuide
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class ClassExchangeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only by loadGuide, with "success" or "fail"; postValue lets the callback set it from any
     * thread.
     */
    val status = MutableLiveData<String>()
    /**
     * Set only by bindWechat, with "bindSuccess" or "bindFail".
     */
    val bindResult = MutableLiveData<String>()
    /**
     * Image slots are filled in list order: index 0, 1 and 2 of the guide response.
     */
    val firstImage = ObservableField<NetRespCourseGuide.GuideImgInfo>()
    val secondImage = ObservableField<NetRespCourseGuide.GuideImgInfo>()
    val thirdImage = ObservableField<NetRespCourseGuide.GuideImgInfo>()

    /**
     * Starting layout shows the first two slots and hides the third and the divider until a
     * three-image response arrives.
     */
    val firstVisible = ObservableBoolean(true)
    val secondVisible = ObservableBoolean(true)
    val thirdVisible = ObservableBoolean(false)
    val dividerVisible = ObservableBoolean(false)

    val firstLabel = ObservableField<String>()
    val secondLabel = ObservableField<String>()
    val thirdLabel = ObservableField<String>()

    /**
     * Reads the WeChat fields from loginMap by key; a missing key passes null to bindWx.
     */
    fun bindWechat(loginMap: Map<String, String>) {
        showLoading()
        val wx_usid = loginMap["wx_usid"];
        val wx_openid = loginMap["wx_openid"]
        val nick = loginMap["nickname"]
        val gender = loginMap["gender"]
        val uid = UserSession.getUserId()
        LoginApiClient.getInstance().api.bindWx(wx_usid, wx_openid, nick, gender, uid, "", "1")
            .enqueue(object : MainThreadCallback<NetRespLogin>() {
                override fun onFailureInMainThread(call: Call<NetRespLogin>, t: Throwable) {
                    hideLoading()
                    showMessage(resources.getString(R.string.net_request_failed))
                    bindResult.postValue("bindFail")
                }

                override fun onResponseInMainThread(call: Call<NetRespLogin>, response: Response<NetRespLogin>) {
                    hideLoading()
                    if (response.isSuccessful) {
                        // A successful HTTP response with no body returns here after hiding
                        // loading, so bindResult gets no value on this path.
                        val netRespLogin = response.body() ?: return
                        if (netRespLogin.isSuccessful) {
                            // The stored user's affix is copied onto the response data before
                            // saving, so the saved record keeps it; it is null when no user is
                            // stored.
                            val oUserInfo = UserSession.getUserInfo()
                            val oAffix = oUserInfo?.affix
                            netRespLogin.data.run {
                                wx_nickname = wx_nick
                                this.nickname = this.nick
                                this.affix = oAffix
                            }
                            UserSession.saveUserInfo(netRespLogin.data)
                            // The event is posted after saveUserInfo, so anything that reads
                            // UserSession after it receives the event finds the new record.
                            EventBus.getDefault().post(UserInfoChangedEvent())
                            bindResult.postValue("bindSuccess")
                        } else {
                            // A failure reported by the server shows the server's own message
                            // instead of the generic network string.
                            val msg = netRespLogin.msg
                            showMessage(msg)
                            bindResult.postValue("bindFail")
                        }
                    } else {
                        showMessage(resources.getString(R.string.net_request_failed))
                        bindResult.postValue("bindFail")
                    }
                }
            })
    }

    fun loadGuide(scene: Int) {
        val uid = UserManager.getUid()
        // Millisecond timestamp, sent as the time parameter and also mixed into the signature.
        val time = System.currentTimeMillis().toString()
        // Request signature over uid, timestamp and scene
        val sign = SignHelper.signFirst(StringBuilder("$uid$time$scene${"Tally"}"))
        // The scene goes out as a string, the same text that was signed.
        ItgClient.instance.getApi().getCourseGuide(uid, time, sign, "$scene")
                .enqueue(object : ApiCallback2<NetRespCourseGuide>() {
                    // No loading indicator is shown by loadGuide, so errors only post "fail".
                    override fun onError(call: Call<NetRespCourseGuide>, t: Throwable) {
                        status.postValue("fail")
                    }

                    override fun onSuccess(call: Call<NetRespCourseGuide>, response: Response<NetRespCourseGuide>) {
                        if (response.isSuccessful) {
                            val data = response.body() ?: return
                            if (data.isSuccessful) {
                                val imageInfos = data.data.images
                                // One image: the first slot is shown and the second is hidden. The
                                // third slot and the divider keep their earlier visibility.
                                if (imageInfos.size == 1) {
                                    firstVisible.set(true)
                                    firstImage.set(imageInfos[0])
                                    firstLabel.set(getString(R.string.exchange_first_des))
                                    secondVisible.set(false)
                                } else if (imageInfos.size == 2) {
                                    firstVisible.set(true)
                                    firstImage.set(imageInfos[0])
                                    firstLabel.set(getString(R.string.exchange_first_des))
                                    secondVisible.set(true)
                                    secondImage.set(imageInfos[1])
                                    // The response's highlight value is formatted into the second
                                    // label's string resource.
                                    secondLabel.set(getFormattedString(R.string.exchange_second_des,data.data.highlight))
                                    dividerVisible.set(false)
                                } else if (imageInfos.size == 3) {
                                    firstVisible.set(true)
                                    firstImage.set(imageInfos[0])
                                    firstLabel.set(getString(R.string.exchange_first_des))
                                    secondVisible.set(true)
                                    secondImage.set(imageInfos[1])
                                    secondLabel.set(getFormattedString(R.string.exchange_second_des,data.data.highlight))
                                    dividerVisible.set(true)
                                    thirdVisible.set(true)
                                    thirdImage.set(imageInfos[2])
                                    thirdLabel.set(getString(R.string.exchange_thrid_des))
                                }
                                // Any successful body posts success, including image counts
                                // outside one to three, which leave every field unchanged.
                                status.postValue("success")
                            } else {
                                status.postValue("fail")
                            }
                        } else {
                            status.postValue("fail")
                        }
                    }

                })
    }
}
