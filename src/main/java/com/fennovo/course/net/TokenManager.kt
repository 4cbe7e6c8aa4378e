/*
 * Keeps the course token in private shared preferences and renews it through a signed login call.
 * TokenInterceptor reads the token before each request and asks for a refresh when it is empty or
 * when the server returns code 800001.
 */
package com.fennovo.course.net

import com.fennovo.common.utils.AppUtils2
import com.fennovo.starclass.SharkStarClassConfig
import java.io.IOException

class TokenManager {

    companion object {
        val tokenStore = TokenStore()
    }

    class TokenStore {

        fun getToken(): String {
            val preferences = AppUtils2.getContext().getSharedPreferences("course_token_pref", 0)
            // Returns an empty string, never null, when no token is stored.
            return preferences.getString("course_token", "") ?: ""
        }

        fun saveToken(token: String?) {
            val preferences = AppUtils2.getContext().getSharedPreferences("course_token_pref", 0)
            preferences.edit().putString("course_token", token).apply()
        }

        @Throws(IOException::class)
        fun refreshToken() {
            val userId = SharkStarClassConfig.getUserId()
            val timestamp = System.currentTimeMillis().toString()
            val data = userId + timestamp + "Course" + "android" + "Tally"
            val sign = CourseSigner.signToken(StringBuilder(data))
            // execute() blocks the calling thread. The token is saved only when both the HTTP
            // response and its body report success; otherwise the stored token stays as it was.
            val response = CourseService.holder.instance.getApi().appletLogin(userId, timestamp, sign).execute()
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    if (body.isSuccessful) {
                        val data = body.data
                        saveToken(data?.token)
                    }
                }
            }
        }

    }
}
