package com.fennovo.common.utils;

import com.fennovo.jizhang.utils.ShortUuid;

import java.util.UUID;

public class UuidGenerator {

    /** A random UUID in its 36-character form. */
    public static String generate() {
        return UUID.randomUUID().toString();
    }

    /** A random id in the short form ShortUuid makes. */
    public static String shortUuid() {
        return ShortUuid.randomId();
    }
}
