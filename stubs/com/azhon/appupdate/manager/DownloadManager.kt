// Stand-in for AppUpdate's DownloadManager (not served here): download() shows the app's
// app_update_dialog_update layout filled from the builder; its button downloads the APK, showing
// the progress on np_bar, and then asks Android to install it through the app's FileProvider. It
// posts no notification or toast, so the builder takes those settings, the icon and the version
// code and drops them.
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.azhon.appupdate.view.NumberProgressBar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rxhttp.toDownload
import rxhttp.wrapper.param.RxHttp
import java.io.File

class DownloadManager private constructor(private val builder: Builder) {

    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = ""
        internal var apkVersionName = ""
        internal var apkSize = ""
        internal var apkDescription = ""
        internal var forcedUpgrade = false

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }
        fun apkName(apkName: String) = apply { this.apkName = apkName }
        fun smallIcon(smallIcon: Int) = this
        /**
         * Because the version code is dropped here, download() shows the dialog whatever version
         * is installed. AppUpdate itself compares a given version code with the installed one and
         * shows no dialog when it is not newer.
         */
        fun apkVersionCode(apkVersionCode: Int) = this
        fun apkVersionName(apkVersionName: String) = apply { this.apkVersionName = apkVersionName }
        fun apkSize(apkSize: String) = apply { this.apkSize = apkSize }
        fun apkDescription(apkDescription: String) = apply { this.apkDescription = apkDescription }
        fun forcedUpgrade(forcedUpgrade: Boolean) = apply { this.forcedUpgrade = forcedUpgrade }
        fun showNotification(showNotification: Boolean) = this
        fun showBgdToast(showBgdToast: Boolean) = this
        fun showNewerToast(showNewerToast: Boolean) = this
        fun build() = DownloadManager(this)
    }

    fun download() {
        val activity = builder.activity
        fun res(name: String, type: String) = activity.resources.getIdentifier(name, type, activity.packageName)
        val root = LayoutInflater.from(activity).inflate(res("app_update_dialog_update", "layout"), null)
        fun <T : View> view(name: String): T = root.findViewById<T>(res(name, "id"))!!

        val dialog = Dialog(activity).apply {
            setContentView(root)
            setCancelable(false)
        }
        view<TextView>("tv_title").text = builder.apkVersionName
        view<TextView>("tv_size").text = builder.apkSize
        view<TextView>("tv_description").text = builder.apkDescription
        view<View>("ib_close").apply {
            visibility = if (builder.forcedUpgrade) View.GONE else View.VISIBLE
            setOnClickListener { dialog.dismiss() }
        }
        val bar = view<NumberProgressBar>("np_bar")
        view<View>("btn_update").setOnClickListener { button ->
            button.isEnabled = false
            bar.visibility = View.VISIBLE
            MainScope().launch {
                try {
                    val apk = File(activity.cacheDir, builder.apkName)
                    RxHttp.get(builder.apkUrl).toDownload(apk.path) {
                        activity.runOnUiThread { bar.progress = it.progress }
                    }.await()
                    install(activity, apk)
                } catch (e: Exception) {
                    Log.e("DownloadManager", "download of ${builder.apkUrl} failed", e)
                    button.isEnabled = true
                }
            }
        }
        dialog.show()
    }

    private fun install(activity: Activity, apk: File) {
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileProvider", apk)
        activity.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
