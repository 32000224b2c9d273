// Stand-in for DCloud's UniMP SDK (not served here): the interfaces the host app uses.
package io.dcloud.feature.sdk.Interface

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** An opened mini-program. */
interface IUniMP {
    val isRuning: Boolean

    /** Sends an event to the mini-program; false when it no longer runs. */
    fun sendUniMPEvent(event: String, data: Any?): Boolean
}

/** The view shown while a mini-program starts. */
interface IDCUniMPAppSplashView {
    fun getSplashView(context: Context, appid: String, s1: String, s2: String): View

    fun onCloseSplash(rootView: ViewGroup?)
}

fun interface IOnUniMPEventCallBack {
    fun onUniMPEventReceive(appid: String?, event: String?, data: Any?, callback: Any?)
}

fun interface IUniMPOnCloseCallBack {
    fun onClose(appid: String?)
}
