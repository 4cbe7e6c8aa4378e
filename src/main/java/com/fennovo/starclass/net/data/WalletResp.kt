/*
 * Response whose WalletData holds one non-null amount string.
 */
package com.fennovo.starclass.net.data

import com.fennovo.common.net.resp.NetResp

class WalletResp(var data: WalletData) : NetResp() {
    class WalletData(var amount: String)
}
