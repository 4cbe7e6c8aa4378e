package com.fennovo.jizhang.event;

/**
 * Posted after the detail tab has re-laid itself out for a configuration change (fold state,
 * window size).
 */
public final class ConfigurationChangedEvent {
}
