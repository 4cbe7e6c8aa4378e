package com.fennovo.starclass.module.audio

/**
 * How many times a failed class audio may be retried.
 */
class AudioRetryCounter(val maxRetries: Int)
