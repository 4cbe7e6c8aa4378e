/*
 * Non-final class with no members, so subclasses may extend it.
 */
package com.fennovo.jizhang.event;

public class SimpleMarker {
}
