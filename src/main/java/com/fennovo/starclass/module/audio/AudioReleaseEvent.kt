package com.fennovo.starclass.module.audio

/**
 * Posted after the shared player was released.
 */
class AudioReleaseEvent
