package com.fennovo.tradesdk.bean;

/**
 * One goods tab: the label shown and the channel value sent when loading its goods.
 */
public class TabConfigValueBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
