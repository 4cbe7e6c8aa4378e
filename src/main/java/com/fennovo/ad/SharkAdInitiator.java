package com.fennovo.ad;

import android.content.Context;

import java.util.HashMap;

/**
 * Supplied by the app: starts the ad SDKs and gives the ad parameters and places from its config.
 */
public interface SharkAdInitiator {

    SharkAdParams init(Context context);

    /** The ad places by id. */
    HashMap<String, AdItem> initAdItems(Context context);
}
