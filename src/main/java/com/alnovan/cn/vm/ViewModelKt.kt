/*
 * Adds launch overloads to CoroutineScope that run a block and send any failure other than
 * cancellation to logging and an optional callback. The failure does not go to the scope's
 * exception handler.
 */
package com.alnovan.cn.vm

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
): Job = launch(context, start) {
    try {
        // Wrapping in coroutineScope makes failures of child coroutines started by block surface
        // in this try as well.
        coroutineScope(block)
    } catch (t: Throwable) {
        // Cancellation, e.g. when the owning screen closes, is no error.
        if (t is CancellationException) throw t
        LogUtils.e(t)
        onError?.invoke(t)
    }
}

/**
 * Overload without a callback, so failures are only logged.
 */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)
