/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.fennovo.course.audio;

public final class AudioUtils {
}
