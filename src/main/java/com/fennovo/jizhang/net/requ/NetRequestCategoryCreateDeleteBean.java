/*
 * Holds the fields of a category create or delete request and turns them into a form map. create
 * fills every field. createForDelete leaves the book name, category name and icon null. toMap adds
 * the current uid and leaves out every null, so a delete sends only the uid, book id, category
 * type, category id and ext_cid.
 */
package com.fennovo.jizhang.net.requ;

import com.fennovo.jizhang.module.user.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of the custom-category create and delete requests (record/grant/category/create|delete).
 * ApiServiceManager adds the sync time, tms and sign to the map.
 */
public class NetRequestCategoryCreateDeleteBean {

    public String book_name;
    public String book_id;
    public String category_name;
    public String category_type;
    public String icon_name;
    public String category_id;
    public String ext_cid;

    public static NetRequestCategoryCreateDeleteBean create(String bookName, String bookId, String categoryName,
                                                            String categoryType, String iconName,
                                                            String categoryId, String extCid) {
        NetRequestCategoryCreateDeleteBean bean = new NetRequestCategoryCreateDeleteBean();
        bean.book_name = bookName;
        bean.book_id = bookId;
        bean.category_name = categoryName;
        bean.category_type = categoryType;
        bean.icon_name = iconName;
        bean.category_id = categoryId;
        bean.ext_cid = extCid;
        return bean;
    }

    /**
     * A delete needs no book name, category name or icon, and passing null here keeps those keys
     * out of toMap's result.
     */
    public static NetRequestCategoryCreateDeleteBean createForDelete(String bookId, String categoryId,
                                                                     String categoryType, String extCid) {
        return create(null, bookId, null, categoryType, null, categoryId, extCid);
    }

    /**
     * Fields left null are not sent.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // uid is read when toMap runs, not stored in the bean, so the map names whoever is signed
        // in at that moment; a null uid is left out like any other null.
        put(map, "uid", UserManager.getUid());
        put(map, "book_name", book_name);
        put(map, "book_id", book_id);
        put(map, "category_name", category_name);
        put(map, "category_type", category_type);
        put(map, "icon_name", icon_name);
        put(map, "category_id", category_id);
        put(map, "ext_cid", ext_cid);
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
