/*
 * Wraps Retrofit calls so callers get either a response body or one SkNetError through two
 * lambdas. A transport exception, a non-2xx status and a 2xx response with a null body each end in
 * fail, and only a non-null body reaches success. The two enqueue variants return at once and
 * report through Retrofit's callback, while callExecute runs the request on the calling thread and
 * reports before returning.
 */
package com.fennovo.jizhang.base

import com.fennovo.jizhang.net.resp.ResponseInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 接口请求 封装
 */



/**
 * 接口请求，异步返回结果
 */
fun <T> Call<ResponseInfo<T>>.callEnqueue(success: (ResponseInfo<T>) -> Unit, fail: (SkNetError) -> Unit) {
    this.enqueue(object : Callback<ResponseInfo<T>> {
        override fun onFailure(call: Call<ResponseInfo<T>>, t: Throwable) {
            fail(SkNetError.fromException(t))
        }

        override fun onResponse(call: Call<ResponseInfo<T>>, response: Response<ResponseInfo<T>>) {
            if (response.isSuccessful) {
                // A successful status with no body, such as HTTP 204, is routed to fail, so
                // success never receives null.
                val result = response.body() ?: return fail(SkNetError.bodyNullError())
                success(result)
            } else {
                fail(SkNetError.fromResponse(response.code(), response.message()))
            }
        }
    })
}

/**
 * Same flow as callEnqueue, but for any body type rather than only ResponseInfo-wrapped ones.
 */
fun <T> Call<T>.callEnqueueNoData(success: (T) -> Unit, fail: (SkNetError) -> Unit) {
    this.enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            fail(SkNetError.fromException(t))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                val result = response.body() ?: return fail(SkNetError.bodyNullError())
                success(result)
            } else {
                fail(SkNetError.fromResponse(response.code(), response.message()))
            }
        }
    })
}

/**
 * 接口请求，同步返回结果
 */
fun <T> Call<ResponseInfo<T>>.callExecute(success: (ResponseInfo<T>) -> Unit, fail: (SkNetError) -> Unit) {
    try {
        // execute performs the request on the current thread and blocks until it finishes.
        val response = execute()
        if (response.isSuccessful) {
            val result = response.body() ?: return fail(SkNetError.bodyNullError())
            success(result)
        } else {
            fail(SkNetError.fromResponse(response.code(), response.message()))
        }
    } catch (e: Exception) {
        fail(SkNetError.fromException(e))
    }
}
