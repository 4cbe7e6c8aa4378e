/*
 * Holds title, text, button text and params strings, plus business_type both as an int and as a
 * string.
 */
package com.fennovo.jizhang.net.resp;

public class PushPopData {

    public String title;
    public String text;
    public String button_text;
    public String params;

    public int business_type;
    public String business_type_str;

}
