/*
 * Sends a new nickname and an optional avatar image as a signed multipart form. On success it
 * writes the server's returned values into the cached session user and broadcasts the change. The
 * request runs on the IO scheduler and the reply is handled on the main thread. Callers observe
 * result for "success" or "failed" and read errorMessage after a failure.
 */
package com.fennovo.jizhang.module.sns.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.userprofile.ProfileUpdateEvent
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ModifyNickHeader
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class SnsUserProfileEditViewModel(application: Application) : BaseViewModel(application) {

    val result = MutableLiveData<String>()
    /**
     * Holds the server's msg for a rejected reply, or an empty string for a thrown error; it is
     * set before result is posted, so an observer of "failed" can read it.
     */
    var errorMessage: String = ""

    fun modifyProfile(file: File?, nickName: String) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val uid = UserManager.getUid()
        val tms = System.currentTimeMillis().toString()
        // Request signature over uid followed by the timestamp
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(tms))
        // These uid and tms fields must be exactly the strings that were signed above.
        builder.addFormDataPart("uid", uid)
            .addFormDataPart("nickname", nickName)
            .addFormDataPart("tms", tms)
            .addFormDataPart("sign", sign)
        // With no file, only the nickname, uid, tms and sign fields are sent.
        if (file != null) {
            builder.addFormDataPart("header_file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        }
        ApiServiceManager.getInstance()
            .modifyNickHeader(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseInfo<ModifyNickHeader>> {
                if (it.isSuccessful && it.data != null) {
                    // If no session user is cached, nothing is saved, but success is still posted
                    // and the event still fires.
                    UserSession.getUserInfo()?.let { user ->
                        it.data!!.let { data ->
                            if (data.header != null) user.photo = data.header
                        }
                        // avatarUri is cleared on every success, even when header is null or no
                        // file was sent.
                        user.avatarUri = null
                        user.info_id = it.data!!.info_id
                        // A null or blank nickname in the reply keeps the cached nickname.
                        it.data!!.nickname?.let { nickName -> if (nickName.isNotBlank()) user.nickname = nickName }
                        UserSession.saveUserInfo(user)
                    }
                    result.postValue("success")
                    EventBus.getDefault().post(ProfileUpdateEvent())
                } else {
                    errorMessage = it.msg
                    result.postValue("failed")
                }
            }, Consumer<Throwable> {
                // A thrown error clears any earlier server message rather than leaving it in
                // place.
                errorMessage = ""
                result.postValue("failed")
            })
    }
}
