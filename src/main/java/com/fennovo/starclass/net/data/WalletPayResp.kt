/*
 * Response carrying a nullable amount and steer_img inside PayData.
 */
package com.fennovo.starclass.net.data

import com.fennovo.common.net.resp.NetResp

class WalletPayResp(var data: PayData) : NetResp() {
    class PayData(var amount: String?, var steer_img: String?)
}
