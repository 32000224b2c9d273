/*
 * Runs the version check against a local MockWebServer by rewriting every request's scheme, host
 * and port with an interceptor. Each config reply gives the APK address, an integer version, a
 * size, a forced flag and a description. A newer version opens the update dialog, whose button
 * downloads the APK and starts an install intent. A forced update hides the close button. The
 * current version shows a toast only for the update event, and an HTTP error is only logged.
 * appComplete sets UniAppUtils.isComplete and delays the check.
 */
package com.alnovan.cn

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alnovan.cn.util.UniAppUtils
import com.azhon.appupdate.view.NumberProgressBar
import io.dcloud.feature.sdk.DCUniMPSDK
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins
import java.io.File

/** The version check as the mini-program's appComplete and update events start it. */
class UpdateTest : AppTest() {
    private val server = MockWebServer()
    private val sdk get() = DCUniMPSDK.getInstance()

    @Before
    fun serveOnThisMachine() {
        server.start()
        // Points the fixed update URL at the server on this machine.
        RxHttpPlugins.init(OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The APK address points at this same server, so the download request is answered from the
     * queue as well.
     */
    private fun config(version: Int, forced: Boolean = false) = MockResponse().setBody(
        """{"androidaddrs":"${server.url("/app.apk")}","androidversion":$version,"appSize":"12.3MB",
            "date":"2026-12-01","forceFlag":$forced,"androidContent":"修复问题"}""")

    /**
     * Dialogs are told apart by whether they contain btn_update, so the privacy dialog is ignored.
     */
    private fun updateDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_update) != null }

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /**
     * Gives null when no toast was shown. Otherwise the toast's view must hold exactly one
     * TextView, or single() throws.
     */
    private fun toastText() = (ShadowToast.getLatestToast()?.view as ViewGroup?)
        ?.let { toast -> (0 until toast.childCount).map(toast::getChildAt).filterIsInstance<TextView>().single().text }

    @Test
    fun newerVersionAfterAppCompleteShowsDialogThenDownloadsAndAsksToInstall() {
        val apk = ByteArray(50_000) { it.toByte() }
        server.enqueue(config(123))
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        val activity = acceptPrivacy()
        sdk.sendEventToHost("appComplete", "")
        assertTrue(UniAppUtils.isComplete)
        // The check is delayed: nothing has been requested after 2900 ms, and the request follows
        // once another 100 ms brings the total to 3000.
        idleFor(2900)
        assertEquals(0, server.requestCount)
        idleFor(100)
        // Polling is needed because the HTTP call finishes off the main looper.
        idleUntil { updateDialog() != null }
        assertEquals("/app/app-config.json", server.takeRequest().requestUrl!!.encodedPath)

        val dialog = updateDialog()!!
        // The title is derived from androidversion, so 123 must read as v 1.2.3.
        assertEquals("v 1.2.3", text(dialog, R.id.tv_title))
        assertEquals("12.3MB", text(dialog, R.id.tv_size))
        assertEquals("修复问题", text(dialog, R.id.tv_description))
        // This update is not forced, so the close button stays visible.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ib_close).visibility)
        dialog.findViewById<View>(R.id.btn_update).performClick()
        // The download runs in the background, so the loop waits until the install intent has been
        // queued.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // A content scheme shows the APK is shared through a FileProvider and not by a file URI.
        assertEquals("content", install.data!!.scheme)
        assertEquals(100, dialog.findViewById<NumberProgressBar>(R.id.np_bar).progress)
        assertArrayEquals(apk, File(activity.cacheDir, "Alnovan.apk").readBytes())
    }

    @Test
    fun forcedUpdateHidesTheCloseButton() {
        server.enqueue(config(124, forced = true))
        acceptPrivacy()
        sdk.sendEventToHost("update", "")
        idleUntil { updateDialog() != null }
        assertEquals(View.GONE, updateDialog()!!.findViewById<View>(R.id.ib_close).visibility)
    }

    @Test
    fun currentVersionToastsOnlyWhenAsked() {
        // There are two replies because each event fetches the config once.
        server.enqueue(config(110))
        server.enqueue(config(110))
        acceptPrivacy()
        sdk.sendEventToHost("update", "")
        idleUntil { toastText() != null }
        // Version 110 gives no dialog, and the explicit update event reports it with this toast.
        assertEquals("已是最新版本", toastText())

        ShadowToast.reset()
        sdk.sendEventToHost("appComplete", "")
        idleFor(3000)
        // The 3000 ms cover the delay after appComplete, and the loop then waits for the second
        // request to arrive.
        idleUntil { server.requestCount == 2 }
        // The sleep and extra idle give the second reply time to be handled, so the null checks
        // are not passing merely because the result has not arrived yet.
        Thread.sleep(300)
        idle()
        assertNull(toastText())
        assertNull(updateDialog())
    }

    @Test
    fun serverErrorIsLoggedWithoutDialog() {
        server.enqueue(MockResponse().setResponseCode(500))
        acceptPrivacy()
        sdk.sendEventToHost("update", "")
        // A 500 reply must be logged with its status, and no dialog may follow.
        idleUntil { logged("HTTP 500") }
        assertNull(updateDialog())
    }
}
