/*
 * Declares no members of its own, so it carries only what AppNetResp defines.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespPrice extends AppNetResp {

}
