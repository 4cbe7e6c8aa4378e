/*
 * Empty non-final class whose type alone is what it conveys.
 */
package com.fennovo.jizhang.event;

public class BaseWrapper {
}
