/*
 * Wraps one uni mini-program. init() configures and initializes the DCUniMPSDK singleton.
 * startApp() opens the fixed app id with a custom splash view and an MD5-based app key. pushMsg()
 * sends event_push messages once the instance is running. release() clears pending posts and both
 * references, so init() must run again before startApp() can open anything.
 */
package com.alnovan.cn.util

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.alnovan.cn.widget.MySplashView
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import org.json.JSONObject
import java.util.Locale

object UniAppUtils {
    private val app_id = "__UNI__F8B0DF4"
    private var uniSDK: DCUniMPSDK? = null

    private val handler = Handler(Looper.getMainLooper())
    var uniMP: IUniMP? = null // 保存打开的小程序实例
    var isComplete = false

    fun init() {
        // 初始化轻应用
        val config = DCSDKInitConfig.Builder()
            .setCapsule(false)
            .setMenuDefFontSize("16px")//设置菜单按钮文字大小
            .setMenuDefFontColor("#ff00ff")//设置菜单按钮文字颜色
            .setMenuDefFontWeight("normal")//设置菜单按钮文字是否加粗
            .setEnableBackground(false)
            .setUniMPFromRecents(false)
            .build()
        uniSDK = DCUniMPSDK.getInstance()
        uniSDK?.initialize(Utils.getApp(), config)

        LogUtils.e(
            uniSDK?.getAppVersionInfo(app_id),
            uniSDK?.getAppBasePath(Utils.getApp()),
            uniSDK?.isInitialize,
            uniSDK?.isExistsApp(app_id)
        )
        val appVersionInfo: JSONObject? = uniSDK?.getAppVersionInfo(app_id)
        appVersionInfo?.get("code")?.toString()?.toIntOrNull()
    }

    fun startApp() {
        try {
            val options = UniMPOpenConfiguration()
            options.splashClass = MySplashView::class.java
            val jsonObject = JSONObject().apply {
                put("appKey", EncryptUtils.encryptMD5ToString(app_id).lowercase(Locale.getDefault()))
            }
            options.extraData = jsonObject

            uniMP = uniSDK?.openUniMP(Utils.getApp(), app_id, options)

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString())
        }
        // Registered even if opening threw; when the mini-program closes, release() runs.
        uniSDK?.setUniMPOnCloseCallBack { release() }
    }

    /**
     * 设置事件回调
     * */
    fun setOnUniMPEventCallBack(action: (type: String, data: Any) -> Unit) {
        uniSDK?.setOnUniMPEventCallBack { _, type, data, _ ->
            action.invoke(type!!, data!!)
        }
    }

    /**
     * Retries every 500 ms until isRunning() holds, and release() drops any pending retry. Once
     * the instance is running, the send itself is also delayed by 500 ms.
     */
    fun pushMsg(msg: String) {
        if (isRunning()) {
            handler.postDelayed({
                uniMP?.sendUniMPEvent("event_push", msg)
            }, 500)
            LogUtils.e("发送成功", msg)
        } else {
            handler.postDelayed({
                pushMsg(msg)
            }, 500)
            LogUtils.e("发送失败,重试")
        }
    }

    /**
     * 检测轻应用是否开启
     * */
    private fun isRunning(): Boolean {
        // isComplete starts false, so messages wait until it is set to true as well as the SDK
        // reporting the instance as running.
        return (uniMP?.isRuning ?: false) && isComplete
    }

    fun release() {
        // Passing null removes every callback and message on this handler, including pending
        // pushMsg retries and sends.
        handler.removeCallbacksAndMessages(null)
        uniMP = null
        uniSDK = null
        LogUtils.e("release")
    }
}
