/*
 * Final class with no members; only its type carries meaning.
 */
package com.fennovo.jizhang.event;

public final class Placeholder {
}
