/*
 * Gives the current Unix time as a whole-second decimal string, dropping milliseconds by integer
 * division.
 */
package com.fennovo.starclass.api;

public final class Timestamps {

    public static final Timestamps     INSTANCE    = new Timestamps();

    private Timestamps() {}

    public static String currentSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
