/*
 * Comment ordering choices; value holds each one's string code, "0" or "1".
 */
package com.fennovo.jizhang.module.sns.detail

enum class CommentSortBy(val value: String) {
    BY_TIME("0"),
    BY_HOT("1")
}
