// Stand-in for the Umeng push SDK (push 6.0.1 is served but carries natives and lacks
// UmengNotifyClick): a push message.
package com.umeng.message.entity;

public class UMessage {
}
