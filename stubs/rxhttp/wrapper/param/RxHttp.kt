// Stand-in for RxHttp's generated RxHttp class (not served here): builds the OkHttp request of a
// GET with query parameters, a form POST (multipart with files) or a JSON POST.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

/**
 * Collects parameters in insertion order and builds the request only in buildRequest: a GET puts
 * them in the query string, a JSON post writes them as one object, and a form post becomes
 * multipart once any file is added.
 */
class RxHttp private constructor(private val kind: Kind, private val url: String) {
    private enum class Kind { GET, FORM, JSON }

    private val params = LinkedHashMap<String, Any?>()
    private val files = ArrayList<Pair<String, File>>()

    fun add(key: String, value: Any?) = apply { params[key] = value }

    fun addFiles(key: String, paths: List<String>) = apply { paths.forEach { files += key to File(it) } }

    /** Adds each field of a JSON object string. */
    fun addAll(json: String) = apply {
        val fields = JSONObject(json)
        fields.keys().forEach { params[it] = fields.get(it) }
    }

    fun buildRequest(): Request {
        val builder = Request.Builder()
        if (kind == Kind.GET) {
            val httpUrl = url.toHttpUrl().newBuilder()
            params.forEach { (key, value) -> httpUrl.addQueryParameter(key, value?.toString()) }
            return builder.url(httpUrl.build()).build()
        }
        return builder.url(url).post(body()).build()
    }

    private fun body(): RequestBody = when {
        kind == Kind.JSON -> JSONObject(params).toString().toRequestBody(JSON)
        files.isEmpty() -> FormBody.Builder().apply {
            params.forEach { (key, value) -> add(key, value.toString()) }
        }.build()
        else -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            params.forEach { (key, value) -> addFormDataPart(key, value.toString()) }
            files.forEach { (key, file) -> addFormDataPart(key, file.name, file.asRequestBody(OCTET)) }
        }.build()
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val OCTET = "application/octet-stream".toMediaType()

        @JvmStatic
        fun get(url: String) = RxHttp(Kind.GET, url)

        @JvmStatic
        fun postForm(url: String) = RxHttp(Kind.FORM, url)

        @JvmStatic
        fun postJson(url: String) = RxHttp(Kind.JSON, url)
    }
}
