/*
 * Fetches a remote version config after a delay and compares its version code with the installed
 * app's. If the remote code is higher, it builds a DownloadManager for that APK and starts the
 * download; otherwise it can show a toast. The request runs in viewModelScope through the
 * error-catching launch helper, so failures are logged rather than thrown.
 */
package com.alnovan.cn.vm

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alnovan.cn.R
import com.alnovan.cn.model.VersionBean
import kotlinx.coroutines.delay
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

class MainVM : ViewModel() {

    /**
     * The delay is in milliseconds and defaults to 3000; toastEnabled only affects the up-to-date
     * case.
     */
    fun fetchVersion(activity: Activity, toastEnabled: Boolean = false, delay: Long = 3000) {
        viewModelScope.launch({
            delay(delay)
            // Appending the current time makes every request URL distinct, so no cached copy of
            // the config is reused.
            RxHttp.get("https://updates.example/app/app-config.json?${System.currentTimeMillis()}")
                .toClass<VersionBean>()
                .await().let {
                    // Only a strictly higher remote code triggers a download; an equal one counts
                    // as current.
                    if (it.androidversion > AppUtils.getAppVersionCode()) {
                        DownloadManager.Builder(activity).run {
                            apkUrl(it.androidaddrs)
                            apkName("${activity.getString(R.string.app_name)}.apk")
                            smallIcon(R.drawable.ic_logo)
                            apkVersionCode(it.androidversion)
                            // Version code digits joined by dots, e.g. 123 -> "1.2.3"
                            apkVersionName("v ${it.androidversion.toString().replace("", ".").run { substring(1, lastIndex) }}")
                            apkSize(it.appSize)
                            apkDescription(it.androidContent)
                            forcedUpgrade(it.forceFlag)
                            showNotification(false)
                            showBgdToast(false)
                            showNewerToast(false)
                            // build() returns the configured manager, and download() on it starts
                            // the transfer.
                            build()
                        }.download()
                    } else {
                        if (toastEnabled) {
                            ToastUtils.showShort("已是最新版本")
                        }
                    }
                }
        }, {
            // Network or parsing failures arrive here after the launch helper has already logged
            // them.
            LogUtils.e("--------$it--------")
        })
    }
}
