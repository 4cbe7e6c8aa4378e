/*
 * A NetResp subtype whose payload holds a list of InvoiceInfo and a number.
 */
package com.fennovo.invoice.helper.net

import com.fennovo.common.net.resp.NetResp
import com.fennovo.invoice.helper.data.InvoiceInfo

class InvoiceListResp(var data: InvoiceListRespBean) : NetResp() {

    class InvoiceListRespBean(var list: List<InvoiceInfo>, var number: Int)
}
