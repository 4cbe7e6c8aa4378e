package com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview;

/**
 * A run of count item indexes starting at first. Indexes may be negative or past the adapter's
 * end; a cyclic wheel wraps them, a non-cyclic one shows empty views there.
 */
public class ItemsRange {
    private final int first;
    private final int count;

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return first + count - 1;
    }

    public boolean contains(int index) {
        return index >= first && index <= getLast();
    }
}
