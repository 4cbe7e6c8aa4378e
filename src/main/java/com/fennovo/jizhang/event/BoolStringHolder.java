/*
 * Built from a boolean and a string, but declares no fields or accessors.
 */
package com.fennovo.jizhang.event;

public class BoolStringHolder {
    public BoolStringHolder(boolean flag, String name) {
    }
}
