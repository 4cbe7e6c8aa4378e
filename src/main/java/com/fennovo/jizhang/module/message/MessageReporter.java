/*
 * A singleton whose three report methods all call send with the event type and exactly one
 * optional argument filled, either the constant 1 in the second or first slot, or the caller's
 * value in the third.
 */
package com.fennovo.jizhang.module.message;

public final class MessageReporter {
    public static final MessageReporter INSTANCE = new MessageReporter();

    private MessageReporter() {
    }

    private final void send(int type, Integer opt1, Integer opt2, Integer opt3) {
    }

    public final void reportOne(int type) {
        send(type, null, 1, null);
    }

    public final void reportAlt(int type) {
        send(type, 1, null, null);
    }

    public final void reportPair(int type, int value) {
        send(type, null, null, value);
    }
}
