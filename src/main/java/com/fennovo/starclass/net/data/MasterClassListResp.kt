/*
 * Response carrying a list of MasterClassData with nullable number and np strings.
 */
package com.fennovo.starclass.net.data

import com.fennovo.common.net.resp.NetResp

class MasterClassListResp(var data: MasterClassListData) : NetResp() {
    class MasterClassListData(
        var list: ArrayList<MasterClassData>,
        var number: String?,
        var np: String?
    )
}
