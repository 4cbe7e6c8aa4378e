/*
 * Final and empty, so instances carry no data beyond their type.
 */
package com.fennovo.jizhang.event;

public final class FlagMarker {
}
