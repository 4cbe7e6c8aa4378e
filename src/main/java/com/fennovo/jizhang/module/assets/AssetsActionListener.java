package com.fennovo.jizhang.module.assets;

import com.fennovo.jizhang.db.bean.Assets;

/**
 * position is passed through as-is; assetsId is boxed and may be null.
 */
public interface AssetsActionListener {

  void onAssetsTypeChanged(int position, Integer assetsId);
  void onAssetsSaved(int position, Assets asset);
  void onAssetsEdited(int position, Assets asset);
  void onAssetsDismissed();
}
