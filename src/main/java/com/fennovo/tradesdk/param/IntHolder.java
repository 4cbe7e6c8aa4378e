/*
 * Mutable box for an int, letting a callee change the value its caller sees.
 */
package com.fennovo.tradesdk.param;

public class IntHolder {
    public IntHolder(int val) {
        value = val;
    }
    public int value;
}
