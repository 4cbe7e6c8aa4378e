/*
 * Holds one method, getValue, which throws NullPointerException on every call.
 */
package com.fennovo.jizhang.base;

public final class PlaceholderStub {

	public final int getValue() {
		throw new NullPointerException();
	}

}
