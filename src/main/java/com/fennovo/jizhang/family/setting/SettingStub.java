package com.fennovo.jizhang.family.setting;

/**
 * EventBus event. Posted when the family settings were saved; only its type carries meaning.
 */
public final class SettingStub {
}
