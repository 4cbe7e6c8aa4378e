/*
 * Declares no members and cannot be subclassed, so it carries only its type.
 */
package com.fennovo.jizhang.event;

public final class EmptyLink {
}
