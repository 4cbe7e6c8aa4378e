/*
 * Memberless final class: instances hold no state, only their type identity.
 */
package com.fennovo.jizhang.ledger.event;

public final class MarkerEvent {
}
