/*
 * Declares nothing, and because it is not final other types may extend it.
 */
package com.fennovo.jizhang.event;

public class BaseToken {
}
