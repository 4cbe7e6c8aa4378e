/*
 * Declares no fields or methods; an instance conveys only its class.
 */
package com.fennovo.jizhang.ledger.event;

public final class NotifyEvent {
}
