/*
 * EventBus message carrying a source tag and a flag that defaults to true.
 */
package com.fennovo.course.audio

class ViewEvent constructor(val source: String = "", val flag: Boolean = true)
