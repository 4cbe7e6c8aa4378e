/*
 * Holds the settings an interstitial ad is built from. Its debug factory methods use type strings
 * "1", "2" and "3", which match the codes getType maps.
 */
package com.fennovo.ad.interstitial

class SharkInterstitialAdConfig(
    var posId: String,
    var type: String,
    var width: Int = 0,
    var height: Int = 0,
    var orientation: Int = 0, // 0 横屏，1 竖屏
    var mute: Boolean = true,
    var userId: String = "",
    var debug: Boolean = false
) {

    companion object {
        /**
         * HORIZONTAL and VERTICAL name the two values listed in the orientation field's comment.
         */
        const val HORIZONTAL = 0
        const val VERTICAL = 1

        fun debugGdt(): SharkInterstitialAdConfig {
            return SharkInterstitialAdConfig("GDT_DEBUG_POS_ID", 1.toString(), debug = true)
        }

        fun debugTT(): SharkInterstitialAdConfig {
            return SharkInterstitialAdConfig("TT_DEBUG_POS_ID", 2.toString(), debug = true)
        }

        fun debugGM(): SharkInterstitialAdConfig {
            return SharkInterstitialAdConfig("GM_DEBUG_POS_ID", 3.toString(), debug = true)
        }
    }
}
