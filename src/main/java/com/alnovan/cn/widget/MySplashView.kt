/*
 * Inflates the loading layout once as the mini-program splash, returns that cached view on later
 * calls, and detaches it from the given root when the splash closes.
 */
package com.alnovan.cn.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnovan.cn.R
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView

class MySplashView : IDCUniMPAppSplashView {

    //保存View实例
    private var splashView: View? = null

    override fun getSplashView(
        context: Context,
        appid: String,
        s1: String,
        s2: String
    ): View {
        // The parent is null, so the view comes back unattached; appid, s1 and s2 are ignored, and
        // every call gets the same cached view.
        return splashView
            ?: LayoutInflater.from(context).inflate(R.layout.view_loading, null).also { splashView = it }
    }

    override fun onCloseSplash(rootView: ViewGroup?) {
        rootView?.removeView(splashView)
    }
}
