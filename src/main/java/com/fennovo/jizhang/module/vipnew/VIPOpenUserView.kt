/*
 * Reuses VipOpenUserView's behaviour unchanged and only swaps in the sk_vip_user_view_new layout
 * through getLayoutResId.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.Context
import android.util.AttributeSet
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.vip.VipOpenUserView

class VIPOpenUserView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VipOpenUserView(mContext, attrs, defStyleAttr) {
    override fun getLayoutResId(): Int = R.layout.sk_vip_user_view_new
}
