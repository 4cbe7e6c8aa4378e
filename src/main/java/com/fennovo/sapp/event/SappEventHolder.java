/*
 * Declares a final class with no fields or methods.
 */
package com.fennovo.sapp.event;

public final class SappEventHolder {
}
