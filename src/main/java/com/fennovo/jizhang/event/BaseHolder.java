/*
 * Declares no fields or methods; it can be subclassed because it is not final.
 */
package com.fennovo.jizhang.event;

public class BaseHolder {
}
