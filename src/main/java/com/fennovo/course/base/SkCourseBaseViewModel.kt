/*
 * Base view model that holds keyed objects and closes them when it is cleared. It runs network
 * calls off the main thread and delivers their results on it. It also posts show and hide events.
 * The keyed map backs viewModelScope, so clearing the model cancels every coroutine started by
 * call, launchIO or launchUI.
 */
package com.fennovo.course.base

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.course.net.ApiService
import com.fennovo.course.net.CourseService
import com.fennovo.course.net.SkNetError
import com.fennovo.course.net.SkResponse
import com.fennovo.course.net.callExecute
import com.fennovo.jizhang.common.user.UserSession
import retrofit2.Call
import java.io.Closeable
import java.io.IOException

open class SkCourseBaseViewModel(application: Application) : BaseViewModel(
    application
) {
    /**
     * Keyed objects, read and written only under a lock on the map; each Closeable among them is
     * closed in onCleared.
     */
    private val values: HashMap<String, Any>? = HashMap<String, Any>()

    @Volatile
    private var cleared = false
    private var showLiveData: MutableLiveData<String> = MutableLiveData()

    fun <T> getStored(key: String): T? {
        var value: T? = null
        if (values != null) {
            synchronized(values) {
                values.get(key).also { value = it as T? }
            }
        }
        return value
    }

    /**
     * The first value stored for a key wins: if one exists, venture is dropped and the stored one
     * returned. If the model is already cleared, the result is closed at once, so a scope
     * requested after onCleared comes back cancelled.
     */
    fun <T> getOrCreate(key: String, venture: T): T {
        var value: Any? = null
        synchronized(values!!) {
            value = values[key]
            if (value == null) {
                values[key] = venture as Any
            }
        }
        val value1: T = value as T ?: venture
        when (cleared) {
            true -> closeWithRuntimeException(value1 as Any)
            false -> {}
        }
        return value1
    }

    override fun onCleared() {
        super.onCleared()
        cleared = true
        if (values != null) {
            synchronized(values) {
                for (value in values.values) {
                    closeWithRuntimeException(value)
                }
            }
        }
    }

    /**
     * Only Closeable values are closed; an IOException is rethrown wrapped in a RuntimeException.
     */
    private fun closeWithRuntimeException(obj: Any) {
        if (obj is Closeable) {
            try {
                obj.close()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * The call runs on the IO dispatcher, and each callback is reposted to the main thread. After
     * clearing, no new callback is started. A callExecute already running is not interrupted,
     * because it is a plain call with no suspension point.
     */
    fun <T> call(
        call: Call<SkResponse<T>>,
        success: (SkResponse<T>) -> Unit, fail: (SkNetError) -> Unit
    ) {
        launchIO {
            call.callExecute({ skResponse ->
                launchUI {
                    success.invoke(skResponse)
                }
            }, { skNetError ->
                launchUI {
                    fail.invoke(skNetError)
                }
            });
        }
    }

    fun getApi(): ApiService {
        return CourseService.holder.instance.getApi()
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with the getApi() function, since both
     * would otherwise be named getApi.
     */
    val api: ApiService
        @JvmName("apiValue") get() = getApi()

    private var hideLiveData: MutableLiveData<String> = MutableLiveData<String>()

    fun getUserId(): String = UserSession.userId()

    val userId: String
        @JvmName("userIdValue") get() = getUserId()


    /**
     * postValue may be called from any thread; several posts made before the main thread runs
     * deliver only the last value.
     */
    fun postShow() {
        showLiveData.postValue("show")
    }

    fun observeShow(owner: LifecycleOwner, observer:Observer<String>) {
        showLiveData.observe(owner, observer)
    }

    fun postHide() {
        hideLiveData.postValue("hide")
    }

    /**
     * Posts "show" on the hide channel; a postHide followed at once by restoreHide may reach
     * observers only as "show".
     */
    fun restoreHide() {
        hideLiveData.postValue("show")
    }

    fun observeHide(owner: LifecycleOwner, observer:Observer<String>) {
        hideLiveData.observe(owner, observer)
    }


}
