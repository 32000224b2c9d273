/*
 * Exercises the privacy consent shown on MainActivity. Exit finishes the activity and stores
 * nothing, so the next MainActivity shows the dialog again. Enter stores consent, marks privacy as
 * shown and agreed in both AMap objects and starts the mini-program, after which new MainActivity
 * instances show no dialog. Withdrawing consent clears the AMap agreement. After a recreate there
 * must be exactly one dialog, and it must still work. The tips text must hold two blue clickable
 * phrases that open the agreement and policy pages.
 */
package com.alnovan.cn

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.alnovan.cn.launcher.AccountManager
import com.alnovan.cn.ui.MainActivity
import com.alnovan.cn.ui.PrivacyPolicyActivity
import com.alnovan.cn.util.PrivacyDialog
import com.alnovan.cn.util.UniAppUtils
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

class PrivacyTest : AppTest() {
    @Test
    fun exitFinishesWithoutStoringConsent() {
        val activity = mainActivity()
        // The activity's own layout is set beneath the dialog even before consent is given.
        assertNotNull(activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))
        privacyDialog(activity)!!.requireView().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(AccountManager.isShowPrivacy())
        // A fresh MainActivity shows the dialog again, which proves that Exit saved nothing.
        assertNotNull(privacyDialog(mainActivity()))
    }

    @Test
    fun enterStoresConsentAndLaterLaunchesSkipTheDialog() {
        val activity = acceptPrivacy()
        assertFalse(activity.isFinishing)
        assertTrue(AccountManager.isShowPrivacy())
        assertTrue(MapsInitializer.isPrivacyAgreed && MapsInitializer.isPrivacyShown)
        assertTrue(AMapLocationClient.isPrivacyAgreed && AMapLocationClient.isPrivacyShown)
        assertNull(privacyDialog(mainActivity()))

        AccountManager.setShowPrivacy(activity, false)
        // Withdrawal must pass disagreement to both SDK objects. The shown flags are not checked
        // here.
        assertFalse(MapsInitializer.isPrivacyAgreed || AMapLocationClient.isPrivacyAgreed)
    }

    @Test
    fun enterWorksAfterTheScreenRotates() {
        // recreate rebuilds the activity as a rotation does, and the fragment manager restores the
        // old dialog. Showing a new one regardless would leave two, which the size check catches.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        idle()
        val dialogs = activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>()
        dialogs.first().requireView().findViewById<View>(R.id.btn_enter).performClick()
        idle()
        assertEquals(1, dialogs.size)
        // A running mini-program shows that the restored dialog's Enter button still runs the
        // whole accept path.
        assertTrue(AccountManager.isShowPrivacy() && UniAppUtils.uniMP!!.isRuning)
    }

    @Test
    fun keyPhrasesAreColouredLinksToThePolicyPages() {
        val activity = mainActivity()
        val tips = privacyDialog(activity)!!.requireView().findViewById<TextView>(R.id.tv_privacy_tips)!!
        val text = tips.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Each clickable span must cover exactly one key phrase: the first link covers key1 and
        // the second covers key2.
        assertEquals(
            listOf(activity.getString(R.string.privacy_tips_key1), activity.getString(R.string.privacy_tips_key2)),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Only the blue foreground spans are counted, so spans of other colours may also be
        // present.
        assertEquals(2, text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .count { it.foregroundColor == activity.getColor(R.color.colorBlue) })

        for ((link, title, url) in listOf(
            Triple(links[0], "用户协议", "https://company.example/app/agreementindex.html"),
            Triple(links[1], "隐私政策", "https://company.example/app/privacyindexnew.html"),
        )) {
            link.onClick(tips)
            val intent = shadowOf(activity).nextStartedActivity
            // The intent that the link asked for is built into the policy activity here, because
            // the link only records the start request.
            val page = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
            assertEquals(title, page.findViewById<TextView>(R.id.tv_title).text)
            // The WebView is looked up as the first child of its container.
            val webView = page.findViewById<FrameLayout>(R.id.web_view_container).getChildAt(0) as WebView
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            // The home item, which is the action bar's Up button, must finish the page.
            page.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            assertTrue(page.isFinishing)
        }
    }
}
