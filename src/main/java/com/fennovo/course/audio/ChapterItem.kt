package com.fennovo.course.audio

/**
 * A plain class, so `==` compares references, not chaId or position.
 */
class ChapterItem constructor(val chaId: String, val position: Int)
