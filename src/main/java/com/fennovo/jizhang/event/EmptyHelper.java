/*
 * Final with an empty body; only its type can tell instances apart.
 */
package com.fennovo.jizhang.event;

public final class EmptyHelper {
}
