package com.fennovo.course.data.bean

/**
 * Both strings are required at construction.
 */
class TestBean (
    var t1: String, var t2: String
)
