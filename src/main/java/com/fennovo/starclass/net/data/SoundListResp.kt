/*
 * Response carrying a single nullable sound_url string inside SoundList.
 */
package com.fennovo.starclass.net.data

import com.fennovo.common.net.resp.NetResp

class SoundListResp(var data: SoundList) : NetResp() {
    class SoundList(var sound_url: String?)
}
