/*
 * Callback with one method that receives a single AddItem once that item has been added.
 */
package com.fennovo.assets.manager.app.module.add;

import com.fennovo.assets.manager.app.data.bean.AddItem;

public interface AddItemListener {
    void onItemAdded(AddItem addItem);
}
