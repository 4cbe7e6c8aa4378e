/*
 * Final class with no state; instances differ only by their type.
 */
package com.fennovo.jizhang.event;

public final class EmptyState {
}
