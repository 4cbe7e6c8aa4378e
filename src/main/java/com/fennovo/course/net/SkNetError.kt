/*
 * An error value passed to fail callbacks, where showMsg is the text to display and message holds
 * the detail. responseError sets isResponseError for a server-side code. fromThrowable sets
 * isNetException and keeps the cause. fromCode sets neither flag, and emptyBodyError keeps code at
 * -1.
 */
package com.fennovo.course.net

import com.fennovo.common.utils.Utils
import com.fennovo.starclass.R

class SkNetError(
    var code: Int = -1,
    var showMsg: String? = "",
    message: String? = "",
    cause: Throwable? = null,
    var isResponseError: Boolean = false,
    var isNetException: Boolean = false
) : Throwable(message, cause) {
    companion object {


        fun emptyBodyError() = SkNetError(showMsg = "body is null")


        fun responseError(code: Int, msg: String): SkNetError {
            return SkNetError(
                code = code,
                showMsg = msg,
                message = msg,
                cause = null,
                isResponseError = true,
                isNetException = false
            )
        }

        /**
         * showMsg comes from the app's string resources, so Utils.getApp must already be
         * initialised.
         */
        fun fromThrowable(t: Throwable): SkNetError {
            return SkNetError(
                message = t.message,
                cause = t, showMsg = Utils.getApp().getString(R.string.net_request_failed),
                isNetException = true
            )
        }

        fun fromCode(code: Int, errorMessage: String?): SkNetError {
            return SkNetError(
                code = code, showMsg = Utils.getApp()
                    .getString(R.string.net_request_failed), message = errorMessage
            )
        }
    }
}
