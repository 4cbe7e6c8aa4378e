package com.fennovo.jizhang.module.book;

/**
 * Default Tally book utilities for the default user.
 *
 */
public class TallyDefaults {

    public static Tally createDefault() {
        Tally t = new Tally();
        t.id = defaultId();
        // Same literal that defaultName() returns; change both together.
        t.name = "DefaultTally";
        return t;
    }

    public static String defaultId() {
        return "1";
    }

    public static String defaultName() {
        return "DefaultTally";

    }
}
