/*
 * Holds one mutable, nullable amount string, set through the constructor.
 */
package com.fennovo.starclass.module.event

/**
 * class WalletClassEvent
 */
class WalletClassEvent {

    // 金额
    var amount: String?

    constructor(amount: String?) {
        this.amount = amount
    }
}
