/*
 * Mutable box for a boolean, letting a callee change the value its caller sees.
 */
package com.fennovo.tradesdk.param;

public class BooleanHolder {
    public BooleanHolder(boolean val) {
        value = val;
    }
    public boolean value;
}
