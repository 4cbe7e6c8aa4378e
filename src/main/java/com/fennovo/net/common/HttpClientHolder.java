package com.fennovo.net.common;

/**
 * Declares no fields or methods of its own.
 */
public class HttpClientHolder {
}
