package com.fennovo.ad;

import java.util.HashMap;

/**
 * The ad parameters an app builds from its online config (keys such as "showSplash").
 */
public class SharkAdParams extends HashMap<String, String> {
}
