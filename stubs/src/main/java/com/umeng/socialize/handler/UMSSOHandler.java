// Stand-in for the Umeng share SDK (not served): a platform handler. No platform client is
// present, so UMShareAPI.getHandler() never returns one.
package com.umeng.socialize.handler;

public abstract class UMSSOHandler {
}
