/*
 * Carries a navigation request from JsBridge to the fragment: the module name plus the raw JSON
 * parameters value, whatever its type.
 */
package com.fennovo.jizhang.common.webview;

public class RouteRequest {
    public String module;
    public Object parameters;

    public RouteRequest(String module, Object parameters) {
        this.module = module;
        this.parameters = parameters;
    }

    public static RouteRequest of(String module, Object parameters) {
        return new RouteRequest(module, parameters);
    }
}
