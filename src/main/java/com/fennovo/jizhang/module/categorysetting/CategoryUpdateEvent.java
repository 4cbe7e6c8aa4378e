/*
 * Immutable message for the category setting screen of the given type. When delete is true, it
 * asks that screen to delete the custom category with categoryId. Otherwise it asks the screen to
 * act on fromPosition and toPosition. The fragment reads only the fields for the chosen case.
 */
package com.fennovo.jizhang.module.categorysetting;

public class CategoryUpdateEvent {
    private String type;
    private int fromPosition;
    private int toPosition;
    private String categoryId;
    private boolean delete;
    public CategoryUpdateEvent(String type, int fromPosition, int toPosition, String categoryId, boolean delete) {
        this.type=type;
        this.fromPosition=fromPosition;
        this.toPosition=toPosition;
        this.categoryId=categoryId;
        this.delete=delete;
    }
    public String getCategoryId(){
        return categoryId;
    }
    public int getFromPosition(){
        return fromPosition;
    }

    public int getToPosition(){
        return toPosition;
    }
    public boolean isDelete(){
        return delete;
    }
    public String getType(){
        return type;
    }
}
