/*
 * Provides the MonitorApi that OcpdUtil uses for conversion reports. BaseApiClient builds it from
 * a host key and a default host, and it is created on the first getApi call and reused afterward.
 */
package com.fennovo.jizhang.monitor

import com.fennovo.jizhang.api.BaseApiClient

class SkOcpdService : BaseApiClient<MonitorApi>() {

    override val hostKey: String get() = "ocpd_host"

    override val host: String get() = "https://ocpd.example/"

    private var api: MonitorApi? = null

    fun getApi(): MonitorApi {
        if (api == null) api = create(MonitorApi::class.java)
        return api ?: throw AssertionError("_api set null by another")
    }

    companion object {
        val instance: SkOcpdService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SkOcpdService()
        }
    }
}
