/*
 * Observer for the export stream; it disposes on the first message or on an error and ignores
 * completion.
 */
package com.fennovo.jizhang.utils

import android.os.Message
import io.reactivex.observers.DisposableObserver

internal class ExportObserver : DisposableObserver<Message>() {
    override fun onNext(message: Message) {
        dispose()
    }

    override fun onError(e: Throwable) {
        dispose()
    }

    override fun onComplete() {}

}
