/*
 * Holds a tag's label and numeric type, and picks its background drawable from the type.
 */
package com.fennovo.jizhang.module.smartmessage.tag

import com.fennovo.invoice.helper.R

class SmartMessageTag(val content: String = "", val type: Int = 0) {
    /**
     * Types 1, 2, 3 and 5 each get their own drawable. Any other value, such as the default 0 or
     * 4, gets the generic one.
     */
    val iconRes: Int
        get() {
            if (type == 1) {
                return R.drawable.sk_bg_smart_message_tag_layer
            }
            if (type == 2) {
                return R.drawable.sk_bg_smart_message_tag_trip
            }
            if (type == 3) {
                return R.drawable.sk_bg_smart_message_tag_delivery
            }
            if (type == 5) {
                return R.drawable.sk_bg_smart_message_tag_refund
            }
            return R.drawable.sk_bg_smart_message_tag
        }
}
