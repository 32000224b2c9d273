/*
 * Response envelope with status code, message and optional payload, all defaulted.
 */
package com.alnovan.cn.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null,
)
