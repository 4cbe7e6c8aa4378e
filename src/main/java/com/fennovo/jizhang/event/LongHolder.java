/*
 * Mutable holder with a public boxed Long, which may be null.
 */
package com.fennovo.jizhang.event;

public class LongHolder {
    public Long value;
    public LongHolder(Long v) {
        value = v;
    }
}
