/*
 * Describes one entrance item with a name, an icon string, an integer value and an inner_param
 * string.
 */
package com.fennovo.tradesdk.bean;

public class EntranceConfigBean {

    private String name;
    private String icon;
    private int value;
    private String inner_param;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * value is stored as an int but exposed as Integer. getValue never returns null and gives 0
     * when unset, while setValue(null) throws NullPointerException on unboxing.
     */
    public Integer getValue() {
        return value;
    }

    public String getInner_param() {
        return inner_param;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public void setInner_param(String inner_param) {
        this.inner_param = inner_param;
    }

}
