/*
 * Callback contract that passes one MyClassSubItem to the implementer through onMyClassItem.
 */
package com.fennovo.starclass.module.myclass;

public interface MyClassCallback {
    void onMyClassItem(MyClassSubItem item);
}
