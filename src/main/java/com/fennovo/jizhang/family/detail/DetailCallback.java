/*
 * Declares callbacks for range updates, item updates, removal and selection, addressed by integer
 * positions.
 */
package com.fennovo.jizhang.family.detail;

public interface DetailCallback {

    void updateRange(int from, int count);

    void updateItem(int model ,int section, int position);

    void removeItem(int position);

    void selectItem(int position);
}
