/*
 * A LinkedHashMap of string keys to counts that evicts its oldest entry once its size exceeds
 * retryCounter.maxRetries.
 */
package com.fennovo.starclass.module.audio

import java.util.LinkedHashMap

internal class AudioRetryCounterRetryMap(private val retryCounter: AudioRetryCounter) : LinkedHashMap<String, Int>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Int>?): Boolean {
        return size > retryCounter.maxRetries
    }

}
