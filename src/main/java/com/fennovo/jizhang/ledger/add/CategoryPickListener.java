/*
 * Position-based callbacks for picking, removing or changing a category value.
 */
package com.fennovo.jizhang.ledger.add;

public interface CategoryPickListener {

    void onPicked(int position, int value);

    void onRemoved(int position);

    void onChanged2(int position, int value, boolean allowPicked);
}
