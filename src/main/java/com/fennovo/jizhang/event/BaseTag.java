/*
 * Memberless and non-final, so instances differ only by their runtime type.
 */
package com.fennovo.jizhang.event;

public class BaseTag {
}
