/*
 * Carries a business error code from a parsed response as an IOException, and keeps the request
 * method, URL and response headers from construction so toString can still report them.
 */
package com.alnovan.cn.net

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Response
import java.io.IOException

class ParseException(
    val errorCode: String,
    message: String?,
    response: Response
) : IOException(message) {

    private val requestMethod: String
    private val httpUrl: HttpUrl
    private val responseHeaders: Headers

    init {
        requestMethod = response.request.method
        httpUrl = response.request.url
        responseHeaders = response.headers
    }

    /**
     * 异常Code
     */
    override fun getLocalizedMessage(): String {
        // Returns the code rather than the message.
        return errorCode
    }

    override fun toString(): String {
        return (javaClass.name + ": " + requestMethod + ' ' + httpUrl
                + " Code=" + errorCode
                + " message=" + message + ' ' + responseHeaders)
    }
}
