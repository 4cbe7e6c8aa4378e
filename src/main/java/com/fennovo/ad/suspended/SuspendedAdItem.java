/*
 * Ad item for the floating ad; showTimes caps closes, and -1 disables it.
 */
package com.fennovo.ad.suspended;

import com.fennovo.ad.AdItem;

@Deprecated
public class SuspendedAdItem extends AdItem {

    public int showTimes;
}
