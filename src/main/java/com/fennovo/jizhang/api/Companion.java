/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.fennovo.jizhang.api;

public interface Companion {
}
