/*
 * Declares no fields or methods; only the implicit public constructor exists.
 */
package com.fennovo.starclass.module.audio;

public final class AudioUtil {
}
