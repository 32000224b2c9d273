/*
 * Holds the title, body and payload parsed from a clicked notification's JSON.
 */
package com.alnovan.cn.push

data class PushBean(
    val title: String,
    val body: String,
    val payload: String
)
