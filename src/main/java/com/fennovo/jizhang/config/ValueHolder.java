package com.fennovo.jizhang.config;

/**
 * Holds one value. Posted on EventBus with the new month start day when the accounting cycle
 * changes; subscribers listen for the type.
 */
public class ValueHolder<T> {

    private final T value;

    public ValueHolder() {
        this(null);
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
