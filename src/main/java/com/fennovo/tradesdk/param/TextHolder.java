/*
 * Mutable box for a string, set at construction and changeable through the public field.
 */
package com.fennovo.tradesdk.param;

public class TextHolder {
    public TextHolder(String val) {
        value = val;
    }
    public String value;
}
