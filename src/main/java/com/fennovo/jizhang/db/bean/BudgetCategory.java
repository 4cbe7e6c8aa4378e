/*
 * Mutable bean with four properties, read and written only through plain getters and setters.
 * Nothing is validated. The three strings start as null and the total starts at 0.0 until a setter
 * runs.
 */
package com.fennovo.jizhang.db.bean;

/**
 * One category's spending in a budget period: the category, its icon and the summed amount.
 */
public class BudgetCategory {
    private String categoryId;
    private String categoryName;
    private String categoryIcon;
    /**
     * A primitive double, so an unset total reads as 0.0 rather than null, unlike the three string
     * fields.
     */
    private double categoryTotal;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public double getCategoryTotal() {
        return categoryTotal;
    }

    public void setCategoryTotal(double categoryTotal) {
        this.categoryTotal = categoryTotal;
    }
}
