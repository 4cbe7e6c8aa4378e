/*
 * Supplies one shared CourseService whose ApiService is built through the inherited createService
 * and then reused; the companion's instance and holder.instance both read the same synchronized
 * lazy value.
 */
package com.fennovo.course.net

import kotlin.LazyThreadSafetyMode

class CourseService : BaseService<ApiService>() {
    private var _api: ApiService? = null

    override fun getBaseUrl(): String {
        return "https://zapi.course.example/"
    }

    /**
     * Creates the ApiService on the first call and returns the cached one after that.
     */
    fun getApi(): ApiService {
        if (_api == null)
            _api = createService(ApiService::class.java)
        return _api ?: throw AssertionError("_api set null by another")
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CourseService()
        }
        val holder : CourseServiceHolder = CourseServiceHolder()
        val instance: CourseService
            get() = instanceLazy.value
    }

    class CourseServiceHolder {
        val instance
            get() = CourseService.instanceLazy.value
    }

}
