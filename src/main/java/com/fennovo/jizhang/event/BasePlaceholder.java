/*
 * Empty, extendable class; any use rests on its type alone.
 */
package com.fennovo.jizhang.event;

public class BasePlaceholder {
}
