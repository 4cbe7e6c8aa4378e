/*
 * Empty and final, so no subclass can extend it and it holds no state.
 */
package com.fennovo.jizhang.ledger.event;

public final class SignalEvent {
}
