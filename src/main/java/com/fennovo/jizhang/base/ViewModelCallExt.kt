/*
 * Connects Retrofit calls to BaseViewModel coroutines: each helper hands success and failure
 * lambdas to the callEnqueue, callEnqueueNoData or callExecute Call extensions and chooses the
 * thread those lambdas run on. launchIO and launchUI start coroutines in viewModelScope on
 * Dispatchers.IO or Dispatchers.Main, so work still pending is cancelled when the view model is
 * cleared.
 */
package com.fennovo.jizhang.base

import androidx.lifecycle.viewModelScope
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.net.resp.ResponseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call

//发起异步调用，结果切回主线程回调
fun <T> BaseViewModel.callEnqueue(
    call: Call<ResponseInfo<T>>,
    success: (data: ResponseInfo<T>) -> Unit,
    fail: (e: SkNetError) -> Unit
) {
    // Each result is wrapped in launchUI, so the lambdas run on the main thread whichever thread
    // the callback arrives on.
    call.callEnqueue({ launchUI { success(it) } }, { launchUI { fail(it) } })
}

//发起异步调用，结果切回主线程回调
fun <T> BaseViewModel.callEnqueueNoData(
    call: Call<T>,
    success: (data: T) -> Unit,
    fail: (e: SkNetError) -> Unit
) {
    call.callEnqueueNoData({ launchUI { success(it) } }, { launchUI { fail(it) } })
}

//在后台线程执行同步调用，结果切回主线程回调
fun <T> BaseViewModel.callExecute(
    call: Call<ResponseInfo<T>>,
    success: (data: ResponseInfo<T>) -> Unit,
    fail: (e: SkNetError) -> Unit
) {
    // The blocking execute runs on an IO thread instead of the main thread.
    launchIO {
        call.callExecute({ data ->
            launchUI {
                success(data)
            }
        }, {
            launchUI {
                fail(it)
            }
        })
    }
}

//在后台线程执行同步调用，回调也在后台线程
fun <T> BaseViewModel.callExecuteIO(
    call: Call<ResponseInfo<T>>,
    success: (data: ResponseInfo<T>) -> Unit,
    fail: (e: SkNetError) -> Unit
) {
    launchIO {
        // There is no switch back, so success and fail run on the IO thread and must not touch
        // views.
        call.callExecute({ data ->
            success(data)
        }, {
            fail(it)
        })
    }
}

fun BaseViewModel.launchIO(block: () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) { block() }
}

fun BaseViewModel.launchUI(block: () -> Unit) {
    viewModelScope.launch(Dispatchers.Main) { block() }
}

fun BaseViewModel.showToastExt(msg: String?) {
    // Null or empty messages are ignored, and launchUI lets this be called from any thread.
    if (msg.isNullOrEmpty()) return
    launchUI {
        ToastHelper.show(msg)
    }
}
