/*
 * Component that fills in a CategorySettingFragment's dependencies.
 */
package com.fennovo.jizhang.module.categorysetting;

public interface CategorySettingComponent {
    void inject(CategorySettingFragment settingFragment);
}
