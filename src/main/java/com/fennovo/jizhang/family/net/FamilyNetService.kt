/*
 * Provides one shared client for the family endpoints, created lazily under a lock, with a cached
 * FamilyAPI made by the inherited create.
 */
package com.fennovo.jizhang.family.net

import com.fennovo.jizhang.api.BaseApiClient

import kotlin.LazyThreadSafetyMode

/**
 * Family Net Service
 */
class FamilyNetService: BaseApiClient<FamilyAPI>() {

    companion object {
        val instance: FamilyNetService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FamilyNetService()
        }
    }

    private var mApi: FamilyAPI? = null
    /**
     * Created lazily on first access.
     */
    val api: FamilyAPI
        get() {
        // The first access builds the FamilyAPI, and later reads reuse the stored one.
        if (mApi == null) {
            mApi = this.create(FamilyAPI::class.java)
        }
        return mApi ?: throw AssertionError("_api set null by another")
    }

    /**
     * Overrides the base client's host key and base URL for these endpoints.
     */
    override val hostKey: String get() {
        return "common_host"
    }

    override val host: String get() {
        return "https://api.ledger.example/"
    }
}
