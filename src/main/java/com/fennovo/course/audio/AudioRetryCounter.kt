/*
 * Counts retries per uuid in an insertion-ordered map that drops its oldest entry once it holds
 * more than 10 keys, so an evicted uuid starts again from zero.
 */
package com.fennovo.course.audio

class AudioRetryCounter(private val maxRetries: Int) {
    private val capacity = 10

    private val retryMap = object : LinkedHashMap<String?, Int?>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String?, Int?>?): Boolean {
            return size > capacity
        }
    }


    fun clear() {
        retryMap.clear()
    }

    fun canRetry(uuid: String?): Boolean {
        val retryCount = retryMap[uuid] ?: 0
        // With maxRetries 2, recorded counts of 0, 1 and 2 all pass, so three retries are allowed.
        return retryCount <= maxRetries
    }


    fun recordRetry(uuid: String?) {
        val retryCount = (retryMap[uuid] ?: 0) + 1
        retryMap[uuid] = retryCount
    }
}
