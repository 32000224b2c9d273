// Stand-in for RxHttp's coroutine extensions (not served here): toClass, toParser and toDownload
// give an await() that runs the call on Dispatchers.IO and returns its result.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.Converter
import java.io.File
import java.io.IOException

class Await<T> internal constructor(private val call: () -> T) {
    suspend fun await(): T = withContext(Dispatchers.IO) { call() }
}

/** Runs the request; a status outside 200..299 throws. */
private fun RxHttp.execute(): Response {
    val response = RxHttpPlugins.okClient.newCall(buildRequest()).execute()
    if (!response.isSuccessful) {
        response.close()
        throw IOException("HTTP ${response.code} ${response.request.url}")
    }
    return response
}

fun <T> RxHttp.toParser(parser: AbstractParser<T>) = Await { execute().use { parser.onParse(it) } }

inline fun <reified T> RxHttp.toClass() = toParser(object : AbstractParser<T>() {
    override fun onParse(response: Response): T = Converter.convert(response, mType)
})

/** Writes the body to [path], reporting each new percentage; await() gives the path. */
fun RxHttp.toDownload(path: String, progress: (Progress) -> Unit) = Await {
    execute().use { response ->
        val body = response.body!!
        val total = body.contentLength()
        var done = 0L
        var percent = -1
        File(path).apply { parentFile?.mkdirs() }.outputStream().use { out ->
            body.byteStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    done += read
                    val now = if (total > 0) (done * 100 / total).toInt() else 0
                    if (now != percent) {
                        percent = now
                        progress(Progress(now, done, total))
                    }
                }
            }
        }
        if (percent != 100) progress(Progress(100, done, done))
        path
    }
}
