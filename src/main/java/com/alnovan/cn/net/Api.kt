/*
 * Wraps RxHttp in suspend helpers for GET, form POST, JSON POST and file download. The first three
 * pass an anonymous ResponseParser subclass so that the reified type T, including its generic
 * arguments, reaches the parser. Each call suspends on await until it gets a result or an error is
 * thrown.
 */
package com.alnovan.cn.net

import rxhttp.toDownload
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

object Api {
    const val BASE_URL = "https://api.example/app"

    suspend inline fun <reified T> get(url: String, params: Map<String, Any>? = null): T {
        return RxHttp.get(url)
            .apply {
                params?.forEach { add(it.key, it.value) }
            }.toParser<T>(object : ResponseParser<T>() {})
            .await()
    }

    suspend inline fun <reified T> post(
        url: String,
        params: Map<String, Any>? = null,
        files: List<String> = ArrayList()
    ): T {
        return RxHttp.postForm(url).apply {
            params?.forEach { add(it.key, it.value) }
            // Every path in files goes under the same form field name "files", and an empty list
            // adds no file part.
            if (files.isNotEmpty()) addFiles("files", files)
        }.toParser<T>(object : ResponseParser<T>() {})
            .await()
    }

    suspend inline fun <reified T> postJson(url: String, json: String?): T {
        return RxHttp.postJson(url).apply {
            if (!json.isNullOrEmpty()) addAll(json)
        }.toParser<T>(object : ResponseParser<T>() {})
            .await()
    }

    suspend fun download(url: String, file: String, progress: ((Int) -> Unit)? = null): String {
        return RxHttp.get(url).toDownload(file) {
            progress?.invoke(it.progress)
        }.await()
    }
}
