/*
 * Single callback that passes an implementer three ints: an id, a parent id and a position.
 */
package com.fennovo.jizhang.assets.add;

public interface AssetAddListener {

    void onPicked(int id, int parentId, int position);
}
