/*
 * Mutable box for an int index, letting a callee change the value its caller sees.
 */
package com.fennovo.tradesdk.param;

public class IndexHolder {
    public IndexHolder(int val) {
        value = val;
    }
    public int value;
}
