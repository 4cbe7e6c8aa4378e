/*
 * Declares a final class with no fields or methods.
 */
package com.fennovo.jizhang.module.message;

public final class MessageUtils {
}
