/*
 * Final class with no members; its type alone is what it conveys.
 */
package com.fennovo.jizhang.sync.pull;

public final class ExtraMarker {
}
