/*
 * Holds one trade record entry and derives display state from it: whether it counts as
 * consumption, which status icon to use and whether a button shows.
 */
package com.fennovo.jizhang.module.reward.bean

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.net.resp.JumpInfo

class TradeRecordItem(var convert_prop_id: Int = 0, var prop_desc:String = "",var prop_id:Int = 0,var prop_status:Int = 0,var prop_status_desc:String = "",var prop_score_desc:String = "",
                      var date_tms:Long = 0L,var date_desc:String = "",var prop_type:Int = 1,var prop_icon:String = "",var jump_info: JumpInfo?) {
    fun isConsume():Boolean{
        return prop_type == 1
    }
    /**
     * Status 2 maps to the audit icon and 3 to the receive icon. Any other status returns 0,
     * meaning no icon.
     */
    fun getStatusResId():Int{
        return when(prop_status){
            2->R.mipmap.btn_audit_s
            3->R.mipmap.btn_receive_s
            else->0
        }
    }
    fun isShowBtn():Boolean{
        return prop_status_desc != ""
    }
}
