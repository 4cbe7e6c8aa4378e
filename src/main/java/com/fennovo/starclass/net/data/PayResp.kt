/*
 * Response whose data is a PayPreData imported from the common pay package.
 */
package com.fennovo.starclass.net.data

import com.fennovo.common.net.resp.NetResp
import com.fennovo.jizhang.common.pay.PayPreData

class PayResp(var data: PayPreData) : NetResp()
