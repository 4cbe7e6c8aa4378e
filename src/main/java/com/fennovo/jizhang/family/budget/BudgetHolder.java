/*
 * Empty final class with no members, so it holds no state.
 */
package com.fennovo.jizhang.family.budget;

public final class BudgetHolder {
}
