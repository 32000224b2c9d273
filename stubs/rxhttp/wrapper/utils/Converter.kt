// Stand-in for RxHttp's Converter (not served here): reads a response body as JSON with Moshi.
// Classes with a generated adapter use it; other Kotlin classes are read by reflection.
package rxhttp.wrapper.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

object Converter {
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @JvmStatic
    fun <T> convert(response: Response, type: Type): T =
        moshi.adapter<T>(type).fromJson(response.body!!.source())
            ?: throw IOException("null body from ${response.request.url}")
}
