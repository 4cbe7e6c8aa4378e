package com.fennovo.jizhang.module.assets;

import com.fennovo.jizhang.db.bean.Assets;

/**
 * operation is passed through as-is; assetsType is boxed and may be null.
 */
public interface AssetsActionListener {

  void onAssetsTypeChanged(int operation, Integer assetsType);
  void onAssetsSaved(int operation, Assets asset);
  void onAssetsEdited(int operation, Assets asset);
  void onAssetsDismissed();
}
