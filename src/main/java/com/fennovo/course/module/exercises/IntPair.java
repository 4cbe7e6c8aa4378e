/*
 * Holder for two ints that the constructor sets once and only getFirst and getSecond read, since
 * no setters exist.
 */
package com.fennovo.course.module.exercises;

public final class IntPair {
    private int first;
    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }
}
