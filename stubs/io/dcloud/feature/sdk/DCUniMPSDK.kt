// Stand-in for DCloud's UniMP SDK (a mini-program engine, not rebuilt): it keeps the opened
// mini-program as a running record, shows and closes its splash, and logs what it is sent.
// sendEventToHost and closeUniMP play the mini-program's side for a run.
package io.dcloud.feature.sdk

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import org.json.JSONObject
import java.io.File

class DCUniMPSDK private constructor() {
    private var context: Context? = null
    private var closeCallBack: IUniMPOnCloseCallBack? = null
    private var eventCallBack: IOnUniMPEventCallBack? = null
    var isInitialize = false
        private set

    /** The mini-program opened last, while it runs. */
    var current: UniMP? = null
        private set

    inner class UniMP(val appid: String, val configuration: UniMPOpenConfiguration) : IUniMP {
        override var isRuning = true
            internal set

        override fun sendUniMPEvent(event: String, data: Any?): Boolean {
            Log.i(TAG, "$appid <- $event: $data")
            return isRuning
        }
    }

    fun initialize(context: Context, config: DCSDKInitConfig) {
        this.context = context.applicationContext
        isInitialize = true
    }

    fun getAppBasePath(context: Context): String = File(context.filesDir, "apps").path

    private fun manifest(appid: String) =
        context?.let { File(getAppBasePath(it), "$appid/www/manifest.json") }?.takeIf { it.exists() }

    fun isExistsApp(appid: String) = manifest(appid) != null

    /** The "version" object ({"name", "code"}) of the installed mini-program, or null. */
    fun getAppVersionInfo(appid: String): JSONObject? =
        manifest(appid)?.let { JSONObject(it.readText()).optJSONObject("version") }

    fun openUniMP(context: Context, appid: String, configuration: UniMPOpenConfiguration): IUniMP {
        check(isInitialize) { "DCUniMPSDK is not initialized" }
        val splash = configuration.splashClass?.getDeclaredConstructor()?.newInstance()
        val root = FrameLayout(context)
        splash?.let { root.addView(it.getSplashView(context, appid, "", "")) }
        val uniMP = UniMP(appid, configuration)
        current = uniMP
        Log.i(TAG, "opened $appid with ${configuration.extraData}")
        splash?.onCloseSplash(root)
        return uniMP
    }

    fun setUniMPOnCloseCallBack(callBack: IUniMPOnCloseCallBack?) {
        closeCallBack = callBack
    }

    fun setOnUniMPEventCallBack(callBack: IOnUniMPEventCallBack?) {
        eventCallBack = callBack
    }

    /** The running mini-program sends [event] with [data] to the host app. */
    fun sendEventToHost(event: String, data: Any) {
        val uniMP = current ?: return
        Log.i(TAG, "${uniMP.appid} -> $event: $data")
        eventCallBack?.onUniMPEventReceive(uniMP.appid, event, data, null)
    }

    /** The running mini-program closes. */
    fun closeUniMP() {
        val uniMP = current ?: return
        uniMP.isRuning = false
        current = null
        Log.i(TAG, "closed ${uniMP.appid}")
        closeCallBack?.onClose(uniMP.appid)
    }

    companion object {
        private const val TAG = "DCUniMPSDK"
        private val instance = DCUniMPSDK()

        @JvmStatic
        fun getInstance(): DCUniMPSDK = instance
    }
}
