/*
 * Carries a network failure as a Throwable with a numeric code, a user-facing message and flags
 * that tell transport failures apart from error responses; the companion factories fill these
 * fields for each case.
 */
package com.fennovo.jizhang.base

import com.fennovo.common.utils.AppUtils2
import com.fennovo.invoice.helper.R

class SkNetError(
    var code: Int = -1,
    var showMsg: String? = "",
    message: String? = "",
    cause: Throwable? = null,
    var isResponseError: Boolean = false,//判断是否是自己的接口请求错误
    var isNetException: Boolean = false//判断是否是网络请求错误
) : Throwable(message, cause) {

    companion object {
        /**
         * Keeps the original exception as the cause and leaves the code at -1.
         */
        fun fromException(t: Throwable): SkNetError {
            return SkNetError(
                message = t.message,
                cause = t,
                isNetException = true,
                showMsg = AppUtils2.getApp().getString(R.string.net_request_failed)
            )
        }

        /**
         * Stores the server's message as the Throwable message, while showMsg uses the generic
         * localized text.
         */
        fun fromResponse(code: Int, msg: String?): SkNetError {
            return SkNetError(
                code = code,
                message = msg,
                isResponseError = true,
                showMsg = AppUtils2.getApp().getString(R.string.net_request_failed)
            )
        }

        fun bodyNullError(): SkNetError {
            // Neither flag is set and the code stays -1.
            return SkNetError(
                showMsg = "body is null"
            )
        }
    }
}
