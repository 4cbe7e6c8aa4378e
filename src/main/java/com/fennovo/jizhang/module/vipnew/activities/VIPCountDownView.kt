/*
 * Reuses VipActivityCountDownView unchanged except for the layout it inflates; @JvmOverloads
 * supplies the constructors that XML inflation needs.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.content.Context
import android.util.AttributeSet
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.vip.activity.VipActivityCountDownView

class VIPCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VipActivityCountDownView(context, attrs, defStyleAttr) {

    override fun getLayoutResId(): Int {
        return R.layout.sk_vip_activity_countdown_layout_black
    }
}
