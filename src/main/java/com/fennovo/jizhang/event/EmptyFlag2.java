/*
 * Memberless final class whose instances carry no data beyond their type.
 */
package com.fennovo.jizhang.event;

public final class EmptyFlag2 {
}
