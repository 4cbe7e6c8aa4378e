/*
 * Carries one public String field, null until a caller assigns it.
 */
package com.fennovo.jizhang.event;

public class TextHolder {
    public String text;
}
