package com.fennovo.net.common;

/**
 * Hands out the HttpClientProvider a service uses; subclasses override createProvider.
 */
public class HttpClientHolder {

    public HttpClientProvider createProvider() {
        return new DefaultHttpClientProvider();
    }
}
