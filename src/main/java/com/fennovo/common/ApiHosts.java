package com.fennovo.common;

/**
 * The one setting for every API host the code names (api.ledger.example, login.ledger.example,
 * api.sample-books.example, api.tradesdk.example, api.classroom.example …). The code keeps those
 * production URLs; each Retrofit client passes its URL through {@link #resolve} before use.
 * <p>
 * All hosts are served by the server named in the system property {@value #PROPERTY} (default
 * {@value #DEFAULT_SERVER}, this machine). The URL keeps its host and path and goes over plain http,
 * and that server is made the HTTP proxy, so "https://api.ledger.example/v2/" is asked of it as
 * "http://api.ledger.example/v2/" and a path that starts with "/" still names its host.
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
        java.net.URI server = java.net.URI.create(server());
        System.setProperty("http.proxyHost", server.getHost());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort() >= 0 ? server.getPort()
                : "https".equalsIgnoreCase(server.getScheme()) ? 443 : 80));
        String hostAndPath = productionUrl.substring(start + 3);
        // Retrofit needs the base URL to end in "/"; a bare host gets one.
        return "http://" + (hostAndPath.endsWith("/") ? hostAndPath : hostAndPath + "/");
    }
}
