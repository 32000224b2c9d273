/*
 * Unwraps the BaseResponse envelope: the body is converted as BaseResponse of the parser's type,
 * and onParse returns its data or throws ParseException.
 */
package com.alnovan.cn.net

import com.alnovan.cn.model.BaseResponse
import okhttp3.Response
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.Converter
import java.io.IOException
import java.lang.reflect.Type

open class ResponseParser<T> : AbstractParser<T> {

    /**
     * 若泛型中带有泛型，则需通过`object : ResponseParser<T>(){}`，才能获取到泛型列表类型
     */
    protected constructor() : super()

    /**
     * 大多数情况下，泛型内的都是实体类，可以通过本构造方法解析数据
     */
    @Suppress("unused")
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val baseResponse =
            Converter.convert<BaseResponse<T>>(response, ParameterizedTypeImpl[BaseResponse::class.java, mType]!!)
        val data: T? = baseResponse.data
        // A nonzero code fails even when data is present, and code 0 with null data also fails, so
        // callers never get null back.
        if (baseResponse.code != 0 || data == null) {
            throw ParseException(baseResponse.code.toString(), baseResponse.msg, response)
        }
        return data
    }
}
