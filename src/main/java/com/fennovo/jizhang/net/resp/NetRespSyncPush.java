/*
 * Push sync response with no members of its own; it keeps NetRespSync's data shape and helpers.
 */
package com.fennovo.jizhang.net.resp;

public class NetRespSyncPush extends NetRespSync {
}
