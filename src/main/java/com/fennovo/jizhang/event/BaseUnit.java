/*
 * Has no fields or methods; its non-final declaration permits subclasses.
 */
package com.fennovo.jizhang.event;

public class BaseUnit {
}
