/*
 * Holds one bought class as seven strings fixed at construction. Every field is final and there
 * are no setters, so an instance never changes. Prices stay strings exactly as passed, with
 * nothing parsed or checked, and null is accepted for any field.
 */
package com.fennovo.starclass.module.myclass;

/**
 * One bought class in the "my classes" list: its id (opens the class detail), picture, texts,
 * prices and a label.
 */
public class MyClassSubItem {
    private final String classId;
    private final String picture;
    private final String title;
    private final String description;
    private final String buyPrice;
    private final String makePrice;
    private final String label;

    /**
     * Arguments are stored by position, so callers must keep buyPrice before makePrice.
     */
    public MyClassSubItem(String classId, String picture, String title, String description,
                          String buyPrice, String makePrice, String label) {
        this.classId = classId;
        this.picture = picture;
        this.title = title;
        this.description = description;
        this.buyPrice = buyPrice;
        this.makePrice = makePrice;
        this.label = label;
    }

    public String getClassId() {
        return classId;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getMakePrice() {
        return makePrice;
    }

    public String getLabel() {
        return label;
    }
}
