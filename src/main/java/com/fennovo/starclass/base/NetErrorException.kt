/*
 * A Throwable subtype that passes each of its five constructor forms straight to Throwable and
 * adds no state; since it extends Throwable directly, a catch of Exception does not catch it.
 */
package com.fennovo.starclass.base

import android.os.Build
import androidx.annotation.RequiresApi

class NetErrorException : Throwable {
    constructor() : super() {}
    constructor(message: String?) : super(message) {}
    constructor(message: String?, cause: Throwable?) : super(
        message,
        cause
    ) {
    }

    /**
     * This four-argument Throwable constructor exists only from API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace) {
    }

    constructor(cause: Throwable?) : super(cause) {}
}
