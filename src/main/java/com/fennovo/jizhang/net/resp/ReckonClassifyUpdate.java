/*
 * Holds two int flags and a totalReckon string behind getters and setters; isOverride and
 * isBeyondTotal treat only the value 1 as true, so 0, 2 or any other code reads as false.
 */
package com.fennovo.jizhang.net.resp;

/**
 * Description: 记账超出限制的
 */
public class ReckonClassifyUpdate {

    public void setOverride(int override) {
        this.override = override;
    }

    public int getOverride() {

        return override;
    }

    public boolean isOverride() {
        return override == 1;
    }

    private int override;

    private String totalReckon;

    public int getBeyondTotal() {
        return beyondTotal;
    }

    public void setBeyondTotal(int beyondTotal) {
        this.beyondTotal = beyondTotal;
    }

    public boolean isBeyondTotal() {
        return beyondTotal == 1;
    }

    private int beyondTotal;

    public String getTotalReckon() {
        return totalReckon;
    }

    public void setTotalReckon(String totalReckon) {
        this.totalReckon = totalReckon;
    }

}
