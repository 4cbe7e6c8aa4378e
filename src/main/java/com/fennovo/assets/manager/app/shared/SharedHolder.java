/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.fennovo.assets.manager.app.shared;

public class SharedHolder {
}
