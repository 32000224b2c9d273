package com.alnovan.cn

import android.os.Looper
import android.view.View
import com.alnovan.cn.ui.MainActivity
import com.alnovan.cn.util.PrivacyDialog
import com.alnovan.cn.util.UniAppUtils
import com.blankj.utilcode.util.SPStaticUtils
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Each test starts as a fresh install: the app's and the SDKs' process-wide state is cleared. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun freshInstall() {
        SPStaticUtils.clear()
        DCUniMPSDK.getInstance().closeUniMP()
        UniAppUtils.isComplete = false
    }

    fun mainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun privacyDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("PrivacyDialog") as PrivacyDialog?

    /** Opens MainActivity and presses Enter on the privacy dialog. */
    fun acceptPrivacy(): MainActivity = mainActivity().also {
        privacyDialog(it)!!.requireView().findViewById<View>(R.id.btn_enter).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done], while background calls finish. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    fun logged(text: String) = ShadowLog.getLogs().any { text in it.msg }
}
