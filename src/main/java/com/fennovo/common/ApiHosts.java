package com.fennovo.common;

/**
 * The one setting for every API host the code names (api.ledger.example, login.ledger.example,
 * api.sample-books.example, api.tradesdk.example, api.classroom.example …). The code keeps those
 * production URLs; each Retrofit client passes its URL through {@link #resolve} before use.
 * <p>
 * All hosts are served by the server named in the system property {@value #PROPERTY} (default
 * {@value #DEFAULT_SERVER}, this machine). The production host becomes the first path segment, so
 * "https://api.ledger.example/v2/" is requested as "http://127.0.0.1:8470/api.ledger.example/v2/".
 */
public final class ApiHosts {

    public static final String PROPERTY = "shark.api.server";

    public static final String DEFAULT_SERVER = "http://127.0.0.1:8470/";

    private ApiHosts() {
    }

    public static String server() {
        String server = System.getProperty(PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * A URL without a scheme is returned as it is.
     */
    public static String resolve(String productionUrl) {
        int start = productionUrl.indexOf("://");
        if (start < 0) {
            return productionUrl;
        }
        String hostAndPath = productionUrl.substring(start + 3);
        // Retrofit needs the base URL to end in "/"; a bare host gets one.
        return server() + (hostAndPath.endsWith("/") ? hostAndPath : hostAndPath + "/");
    }
}
