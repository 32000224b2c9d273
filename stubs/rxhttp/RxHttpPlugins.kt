// Stand-in for RxHttp's RxHttpPlugins (not served here): the OkHttpClient every request goes
// through. init() is the setting that points requests at another server, such as one on this
// machine.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    var okClient = OkHttpClient()
        private set

    fun init(okHttpClient: OkHttpClient) = apply { okClient = okHttpClient }
}
