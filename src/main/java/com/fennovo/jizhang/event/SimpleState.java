/*
 * Declares nothing and is not final, so other classes can extend it.
 */
package com.fennovo.jizhang.event;

public class SimpleState {
}
