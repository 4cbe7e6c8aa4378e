/*
 * Response wrapping one MasterClassData with a number string; toString prints both, quoting
 * number.
 */
package com.fennovo.starclass.net.data

import com.fennovo.common.net.resp.NetResp

class DiscoverResp(var data: DiscoverData) : NetResp() {
    class DiscoverData(var data: MasterClassData, var number: String) {
        override fun toString(): String {
            return "DiscoverData(data=$data, number='$number')"
        }
    }
}
