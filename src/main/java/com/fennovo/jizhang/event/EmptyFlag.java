/*
 * No fields or methods, and final, so nothing can extend it.
 */
package com.fennovo.jizhang.event;

public final class EmptyFlag {
}
