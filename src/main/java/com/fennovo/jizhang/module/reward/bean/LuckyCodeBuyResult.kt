/*
 * Carries a single nullable Int status with no default.
 */
package com.fennovo.jizhang.module.reward.bean

class LuckyCodeBuyResult constructor(var status: Int?) {
}
