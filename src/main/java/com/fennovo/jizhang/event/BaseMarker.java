/*
 * Non-final class with no members, so only its type carries meaning.
 */
package com.fennovo.jizhang.event;

public class BaseMarker {
}
