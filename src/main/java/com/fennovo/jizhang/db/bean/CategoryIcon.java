/*
 * Wraps an icon name and resolves it into resource ids through the shared CategoryIconMapper
 * instance.
 */
package com.fennovo.jizhang.db.bean;

import com.fennovo.jizhang.db.CategoryIconMapper;

public class CategoryIcon {

    public String name;

    public CategoryIcon(String name) {
        this.name = name;
    }

    public int[] getResIdNew() {
        return CategoryIconMapper.instance.getCategoryIcons(name);
    }
}
