// Stand-in for the Getui push SDK (a push server, not rebuilt): keeps the bound alias and the
// feedback sent, and logs each call.
package com.igexin.sdk

import android.content.Context
import android.util.Log

class PushManager private constructor() {
    private var logger: IUserLoggerInterface? = null
    var isInitialized = false
        private set
    var alias: String? = null
        private set

    /** "taskId/messageId/actionId" of each feedback sent. */
    val feedbacks = mutableListOf<String>()

    private fun log(message: String) {
        Log.i(TAG, message)
        logger?.log(message)
    }

    fun initialize(context: Context) {
        isInitialized = true
        log("initialize ${context.packageName}")
    }

    fun setDebugLogger(context: Context, logger: IUserLoggerInterface) {
        this.logger = logger
    }

    fun bindAlias(context: Context, alias: String): Boolean {
        this.alias = alias
        log("bindAlias $alias")
        return true
    }

    /** Unbinds [alias] if it is the bound one. */
    fun unBindAlias(context: Context, alias: String, isSelf: Boolean): Boolean {
        val bound = alias == this.alias
        if (bound) this.alias = null
        log("unBindAlias $alias: $bound")
        return bound
    }

    fun sendFeedbackMessage(context: Context, taskId: String, messageId: String, actionId: Int): Boolean {
        feedbacks += "$taskId/$messageId/$actionId"
        log("feedback $taskId/$messageId/$actionId")
        return true
    }

    companion object {
        private const val TAG = "PushManager"
        private val instance = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = instance
    }
}

fun interface IUserLoggerInterface {
    fun log(message: String)
}
