/*
 * Immutable pair of an Assets record and a boxed count, both fixed at construction and read
 * through getters.
 */
package com.fennovo.jizhang.event;

import com.fennovo.jizhang.db.bean.Assets;

public final class AssetCount {
    private Assets assets;
    private Integer count;

    public AssetCount(Assets assets, Integer count) {
        this.assets = assets;
        this.count = count;
    }

    public final Assets getAssets() {
        return assets;
    }

    public final Integer getCount() {
        return count;
    }
}
