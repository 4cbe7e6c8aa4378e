/*
 * Holds the GDT reward placement id and sound flag, with value-based equals used to detect changed
 * params.
 */
package com.fennovo.ad.gdt.reward

open class SharkGdtRewardAdParams(
    var posID: String = SHARK_ACCOUNT_POS_ID,
    var volumeOn: Boolean = true
) {

    override fun equals(other: Any?): Boolean =
        other is SharkGdtRewardAdParams && other.posID == posID && other.volumeOn == volumeOn

    companion object {
        const val SHARK_ACCOUNT_POS_ID = "YOUR_GDT_POS_ID"
    }
}
