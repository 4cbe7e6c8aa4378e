package com.fennovo.course.audio

/**
 * A plain class, so `==` compares references, not chapterId or position.
 */
class ChapterItem constructor(val chapterId: String, val position: Int)
