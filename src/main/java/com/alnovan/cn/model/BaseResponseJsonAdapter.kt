/*
 * Reads and writes BaseResponse JSON, giving each field to its own Moshi adapter and recording in
 * a bitmask which fields appeared. When all three appear the plain constructor runs; otherwise a
 * cached defaults constructor found by reflection fills the missing fields with their declared
 * defaults.
 */
package com.alnovan.cn.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<BaseResponse<T>>() {
    init {
        // Exactly one type argument is accepted; its adapter decodes data.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BaseResponse<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BaseResponse)"

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        var code = 0
        var msg: String? = null
        var data: T? = null

        // mask0 starts with all bits set; reading code, msg and data clears bits 0, 1 and 2, and
        // any bit still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for code or msg throws because both are non-null,
                    // while data may be null.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg",
                        "msg",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Names outside the options list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 means all three bits were cleared. For {"code":200} the mask ends as
        // 0xfffffffe, so msg becomes "" and data null; msg!! holds on this branch because its bit
        // clears only after a non-null read.
        return if (mask0 == 0xfffffff8.toInt()) {
            BaseResponse(code, msg!!, data)
        } else {
            // Looked up once and cached in the volatile field; parameters are the three fields
            // with T erased to Any, then the mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BaseResponse<T>> = this.constructorRef
                ?: (BaseResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BaseResponse<T>>).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(code, msg, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
        // Null values throw; otherwise all three names are always written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)

        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)

        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}
