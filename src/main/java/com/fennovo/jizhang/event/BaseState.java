/*
 * No state or behaviour; it is not final, so it can serve as a superclass.
 */
package com.fennovo.jizhang.event;

public class BaseState {
}
