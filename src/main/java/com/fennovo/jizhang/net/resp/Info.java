/*
 * Holds a response code and message; isSuccessful treats only code 0 as success.
 */
package com.fennovo.jizhang.net.resp;

public class Info {
    public int code;
    public String msg;

    public boolean isSuccessful() {
        return code == 0;
    }
}
