/*
 * Adds async and blocking ways to run a Call that returns SkResponse, routing each outcome into a
 * single success or fail callback. Both map results the same way. A non-2xx status becomes
 * fromCode, a null body becomes emptyBodyError, and a body code other than 0 becomes
 * responseError. Only code 0 reaches success.
 */
package com.fennovo.course.net

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<SkResponse<T>>.callEnqueue(
    success: (SkResponse<T>) -> Unit,
    fail: (SkNetError) -> Unit
) {
    // Retrofit delivers these callbacks on its callback executor, which on Android is the main
    // thread by default.
    this.enqueue(object : Callback<SkResponse<T>> {
        override fun onFailure(call: Call<SkResponse<T>>, t: Throwable) {
            fail(SkNetError.fromThrowable(t))
        }

        override fun onResponse(call: Call<SkResponse<T>>, response: Response<SkResponse<T>>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    fail(SkNetError.emptyBodyError())
                    return
                }
                if (body.isSuccessful) {
                    success(body)
                } else {
                    fail(SkNetError.responseError(body.code, body.msg))
                }
            } else {
                fail(SkNetError.fromCode(response.code(), response.message()))
            }
        }
    })
}

fun <T> Call<SkResponse<T>>.callExecute(
    success: (SkResponse<T>) -> Unit,
    fail: (SkNetError) -> Unit
) {
    // This blocks the calling thread, and any exception raised during execute or success ends up
    // in the catch below.
    try {
        val response = this.execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                fail(SkNetError.emptyBodyError())
                return
            }
            if (body.isSuccessful) {
                success(body)
            } else {
                fail(SkNetError.responseError(body.code, body.msg))
            }
        } else {
            fail(SkNetError.fromCode(response.code(), response.message()))
        }
    } catch (e: Exception) {
        // A token exception starts a refresh whose own failure is ignored, and fail is still
        // reported afterwards.
        if (e is SkCourseTokenException) {
            runCatching { TokenManager.tokenStore.refreshToken() }
        }
        fail(SkNetError.fromThrowable(e))
    }
}
