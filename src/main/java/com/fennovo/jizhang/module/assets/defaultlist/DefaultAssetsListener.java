/*
 * Callback for a selected default asset and for the default list being shown or empty.
 */
package com.fennovo.jizhang.module.assets.defaultlist;

import com.fennovo.jizhang.db.bean.Assets;

public interface DefaultAssetsListener {
  void onDefaultAssetSelected(Assets defaultAssets);
  void onDefaultListShown();
  void onDefaultListEmpty();
}
