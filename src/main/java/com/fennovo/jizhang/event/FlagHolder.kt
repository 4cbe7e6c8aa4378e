package com.fennovo.jizhang.event

class FlagHolder @JvmOverloads constructor(value: Boolean = false)
