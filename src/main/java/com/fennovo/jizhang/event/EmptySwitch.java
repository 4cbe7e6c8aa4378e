/*
 * Holds nothing and is final, so only its type carries information.
 */
package com.fennovo.jizhang.event;

public final class EmptySwitch {
}
