/*
 * Mutable holder exposing one public int set at construction.
 */
package com.fennovo.jizhang.event;

public class IntValue {
    public int value;

    public IntValue(int v) {
        value = v;
    }
}
