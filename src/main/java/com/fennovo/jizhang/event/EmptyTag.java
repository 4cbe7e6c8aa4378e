/*
 * No members and final; its type alone is what it conveys.
 */
package com.fennovo.jizhang.event;

public final class EmptyTag {
}
