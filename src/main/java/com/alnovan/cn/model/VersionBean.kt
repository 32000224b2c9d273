/*
 * Release details held as plain fields, each defaulted so partial construction works.
 */
package com.alnovan.cn.model

data class VersionBean(
    val androidaddrs: String = "",
    val androidversion: Int = 100,
    val appSize: String = "",
    val date: String = "",
    val forceFlag: Boolean = false,
    val androidContent: String = "",
)
