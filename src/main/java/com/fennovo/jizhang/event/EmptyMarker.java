/*
 * Empty final class; any meaning comes from its type alone.
 */
package com.fennovo.jizhang.event;

public final class EmptyMarker {
}
