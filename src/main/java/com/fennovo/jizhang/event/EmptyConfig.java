/*
 * Final class declaring nothing; its type is the whole of what it conveys.
 */
package com.fennovo.jizhang.event;

public final class EmptyConfig {
}
