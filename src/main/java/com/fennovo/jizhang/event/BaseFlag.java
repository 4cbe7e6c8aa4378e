/*
 * Has no members and is not final, so other classes can extend it.
 */
package com.fennovo.jizhang.event;

public class BaseFlag {
}
