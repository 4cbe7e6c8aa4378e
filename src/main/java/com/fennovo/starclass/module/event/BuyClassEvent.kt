package com.fennovo.starclass.module.event

/**
 * class BuyClassEvent
 *
 */
class BuyClassEvent {

}
