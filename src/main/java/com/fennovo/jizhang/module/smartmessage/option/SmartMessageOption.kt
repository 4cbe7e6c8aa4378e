package com.fennovo.jizhang.module.smartmessage.option

/**
 * The parameters are not val or var, so instances keep no readable state.
 */
class SmartMessageOption(option: Boolean = false, cycle: Int = 0)
