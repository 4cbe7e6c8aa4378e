/*
 * Final class that declares no members, so it cannot be subclassed.
 */
package com.fennovo.assets.manager.app.module.home;

public final class HomeDefaults {
}
