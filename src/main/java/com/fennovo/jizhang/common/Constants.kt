package com.fennovo.jizhang.common

object Constants {
    /** Time passed when no explicit time is given; the receiver then uses the year and month instead. */
    const val AUTO_INCREASED_DEFAULT_TIME = 0L
}
