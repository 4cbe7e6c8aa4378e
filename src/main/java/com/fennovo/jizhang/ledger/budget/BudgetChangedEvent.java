/*
 * Final class with no members, so an instance carries nothing but its type.
 */
package com.fennovo.jizhang.ledger.budget;

public final class BudgetChangedEvent {

}
