/*
 * Holds a single nullable token string, with no logic of its own.
 */
package com.fennovo.course.data.bean

class SkTokenBean(
    var token: String?
)
