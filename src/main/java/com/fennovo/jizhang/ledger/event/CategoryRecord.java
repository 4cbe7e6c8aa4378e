/*
 * Bundles a category type with its count, order, note and enabled flag. All are set once by the
 * constructor and exposed only through getters, so a record never changes afterwards.
 */
package com.fennovo.jizhang.ledger.event;

public class CategoryRecord {
    private String type;
    private int count;
    private int order;
    private String note;
    private boolean enabled;

    public CategoryRecord(String type, int count, int order, String note, boolean enabled) {
        this.type = type;
        this.count = count;
        this.order = order;
        this.note = note;
        this.enabled = enabled;
    }

    public String getNote() {
        return note;
    }

    public int getCount() {
        return count;
    }

    public int getOrder() {
        return order;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getType() {
        return type;
    }
}
