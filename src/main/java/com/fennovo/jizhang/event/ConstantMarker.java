/*
 * Final and memberless; instances are distinguishable only by their type.
 */
package com.fennovo.jizhang.event;

public final class ConstantMarker {
}
