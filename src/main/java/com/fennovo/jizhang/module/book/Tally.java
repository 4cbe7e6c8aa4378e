package com.fennovo.jizhang.module.book;

/**
 * Represents a user's tally book (账本).
 */
public class Tally {

    /**
     * Public fields, null until assigned; createDefault fills both.
     */
    public String id;
    public String name;
}
