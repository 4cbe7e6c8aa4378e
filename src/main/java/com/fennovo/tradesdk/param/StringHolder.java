/*
 * Mutable box for one string; it has no constructor, so value starts as null.
 */
package com.fennovo.tradesdk.param;

public class StringHolder {
    public String value;
}
