/*
 * Config-update callback. On success it resets InterfaceConfigManager's timestamp for key "1";
 * failures are ignored, and the activity passed in is not kept.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.config.InterfaceConfigManager;

class ConfigParamsListener implements ConfigParams.ConfigUpdateCallback {
    ConfigParamsListener(MainActivity activity) {
       super();
    }

    @Override
    public void onSuccess(String data) {
      InterfaceConfigManager.INSTANCE.resetTimeStamp("1");
    }

    @Override
    public void onFailure(String error, Throwable cause) {
   }
}
