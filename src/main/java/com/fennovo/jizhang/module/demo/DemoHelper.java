/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.fennovo.jizhang.module.demo;

public final class DemoHelper {
}
