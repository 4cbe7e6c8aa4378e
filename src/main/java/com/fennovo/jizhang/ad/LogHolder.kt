/*
 * Provides a log entry point whose body discards every message.
 */
package com.fennovo.jizhang.ad

class LogHolder {

    companion object Logger {
        fun log(msg: String) {
            // No-op.
        }
    }
}
