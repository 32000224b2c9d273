/*
 * Covers how the host reacts to the mini-program and push SDKs. Accepting privacy must initialize
 * both SDKs and open a mini-program that uses the app's splash view and carries an appKey equal to
 * the MD5 hex of its appid. Login and logout events sent to the host store or clear the user and
 * bind or clear the push alias. A clicked notification is held until privacy is accepted and
 * appComplete arrives. It is then logged as event_push with the payload field of JSON content, or
 * with the raw text otherwise.
 */
package com.alnovan.cn

import com.alnovan.cn.launcher.AccountManager
import com.alnovan.cn.push.DemoIntentService
import com.alnovan.cn.util.UniAppUtils
import com.alnovan.cn.widget.MySplashView
import com.alnovan.cn.wxapi.WXEntryActivity
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.math.BigInteger
import java.security.MessageDigest

class MiniProgramTest : AppTest() {
    private val sdk get() = DCUniMPSDK.getInstance()

    @Test
    fun enterStartsTheSdksAndOpensTheMiniProgramUntilItCloses() {
        acceptPrivacy()
        assertTrue(sdk.isInitialize && PushManager.getInstance().isInitialized)
        val uniMP = sdk.current!!
        assertEquals(MySplashView::class.java, uniMP.configuration.splashClass)
        // BigInteger(1, …) reads the 16 digest bytes as a positive number, and toString(16) drops
        // leading zeros. A digest starting with byte 0x0a gives only 31 digits, so padStart
        // restores the 32-character form.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(uniMP.appid.toByteArray())).toString(16).padStart(32, '0')
        assertEquals(md5, uniMP.configuration.extraData.getString("appKey"))
        assertTrue(UniAppUtils.uniMP!!.isRuning)

        sdk.closeUniMP()
        // Closing through the SDK alone must also clear the app's own reference to the running
        // mini-program.
        assertNull(UniAppUtils.uniMP)
    }

    @Test
    fun loginAndLogoutEventsStoreTheUserAndBindThePushAlias() {
        acceptPrivacy()
        sdk.sendEventToHost("login", """{"userid":"u1"}""")
        assertTrue(AccountManager.isSignIn())
        assertEquals("u1", AccountManager.getUserId())
        assertEquals("u1", PushManager.getInstance().alias)

        sdk.sendEventToHost("logout", "")
        assertFalse(AccountManager.isSignIn())
        assertEquals("", AccountManager.getUserId())
        assertNull(PushManager.getInstance().alias)
    }

    @Test
    fun clickedNotificationReachesTheMiniProgramOnceItRunsAndIsComplete() {
        val service = Robolectric.buildService(DemoIntentService::class.java).create().get()
        service.onNotificationMessageClicked(service,
            GTNotificationMessage("t", "m", "title", "body", """{"title":"a","body":"b","payload":"p1"}"""))
        // Two seconds with no consent must not deliver the click. Its delivery after appComplete
        // further down shows that it was kept and not dropped.
        idleFor(2000)
        assertFalse(logged("event_push"))

        acceptPrivacy()
        idleFor(2000)
        // Consent alone is not enough: delivery waits for the appComplete event as well.
        assertFalse(logged("event_push"))
        sdk.sendEventToHost("appComplete", "")
        idleFor(1000)
        assertTrue(logged("event_push: p1"))

        service.onNotificationMessageClicked(service, GTNotificationMessage("t", "m", "title", "body", "plain text"))
        idleFor(1000)
        assertTrue(logged("event_push: plain text"))

        // A null notification payload and a null transmit body have no assertion, so these pass as
        // long as the callbacks do not throw.
        service.onNotificationMessageClicked(service, GTNotificationMessage("t", "m", "title", "body", null))
        service.onReceiveMessageData(service, GTTransmitMessage("t", "m", null))
    }

    @Test
    fun pushCallbacksLogAndFeedbackReportsShowAndClick() {
        val service = Robolectric.buildService(DemoIntentService::class.java).create().get()
        service.onReceiveMessageData(service, GTTransmitMessage("t", "m", "透传".toByteArray()))
        service.onReceiveClientId(service, "cid-1")
        assertTrue(logged("receiver payload = 透传"))
        assertTrue(logged("clientid = cid-1"))
        assertTrue(service.pushGtShow(service, "t1", "m1") && service.pushGtClick(service, "t1", "m1"))
        // takeLast(2) ignores any feedback recorded earlier. Showing reports 60001 and clicking
        // reports 60002, in that order.
        assertEquals(listOf("t1/m1/60001", "t1/m1/60002"), PushManager.getInstance().feedbacks.takeLast(2))
    }

    @Test
    fun weChatCallbackActivityStarts() {
        assertNotNull(Robolectric.buildActivity(WXEntryActivity::class.java).setup().get())
    }
}
