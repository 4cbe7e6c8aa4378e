/*
 * Pairs an integer config_id with a float price. Both default to 0 and are read and written
 * through plain accessors.
 */
package com.fennovo.tradesdk.bean;

public class CashConfigBean {
    private int config_id;
    private float price;

    public int getConfig_id() {
        return config_id;
    }

    public float getPrice() {
        return price;
    }

    public void setConfig_id(int config_id) {
        this.config_id = config_id;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
