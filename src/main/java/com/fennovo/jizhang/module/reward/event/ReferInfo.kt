/*
 * Wraps one immutable refer string in a single-value holder type.
 */
package com.fennovo.jizhang.module.reward.event

class ReferInfo(val refer: String)
