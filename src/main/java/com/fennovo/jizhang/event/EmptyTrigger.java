/*
 * Memberless final class whose only content is its type.
 */
package com.fennovo.jizhang.event;

public final class EmptyTrigger {
}
