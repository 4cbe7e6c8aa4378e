/*
 * Empty final class that declares no constants, methods or constructors.
 */
package com.fennovo.course.base.util;

public final class BaseConstants {
}
