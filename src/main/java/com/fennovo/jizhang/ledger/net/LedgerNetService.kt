/*
 * Process-wide singleton API client that builds the LedgerAPI proxy through create on first
 * access, caches it, and supplies the fixed base host and host key to BaseApiClient.
 */
package com.fennovo.jizhang.ledger.net

import com.fennovo.jizhang.api.BaseApiClient

class LedgerNetService : BaseApiClient<LedgerAPI>() {

    companion object {
        val instance: LedgerNetService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LedgerNetService() }
    }

    private var mApi: LedgerAPI? = null
    val api: LedgerAPI get() {
        if (mApi == null) {
            mApi = create(LedgerAPI::class.java)
        }
        if (mApi == null) throw AssertionError("_api set null by another")
        return mApi!!
    }

    override val host: String get() = "https://api.ledger.example/"
    override val hostKey: String get() = "common_host"

}
