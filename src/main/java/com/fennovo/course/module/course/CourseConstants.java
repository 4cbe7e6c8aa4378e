/*
 * Empty final class that declares no constants, methods or constructors.
 */
package com.fennovo.course.module.course;

public final class CourseConstants {
}
