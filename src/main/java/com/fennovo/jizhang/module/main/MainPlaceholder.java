/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.fennovo.jizhang.module.main;

public final class MainPlaceholder {
}
