/*
 * Drives the launcher activity with different intents, starting from the preferences that the base
 * class clears. A fresh install is routed to the welcome screen and later launches to the main
 * screen, and in both cases the launcher finishes. An intent that brings the task to the front
 * only finishes it. The welcome pager must have three pages and show its start button only on the
 * last one. Pressing that button clears the need to show the welcome screen, opens the main screen
 * and finishes.
 */
package com.alnovan.cn

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alnovan.cn.launcher.LauncherActivity
import com.alnovan.cn.launcher.LauncherManager
import com.alnovan.cn.launcher.WelcomeActivity
import com.alnovan.cn.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LauncherTest : AppTest() {
    private fun launch(intent: Intent = Intent()) =
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()

    @Test
    fun routesFirstLaunchToWelcomeAndLaterLaunchesToMain() {
        val first = launch()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        // Without this call, the second launch starts from the same state as the first and would
        // route the same way.
        LauncherManager.setShowState(true)
        assertEquals(MainActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
    }

    @Test
    fun taskBroughtToFrontOnlyFinishes() {
        val activity = launch(Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT))
        assertTrue(activity.isFinishing)
        // A null next-started activity shows that nothing was started at all, not merely some
        // other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun welcomeShowsStartOnLastOfThreePagesAndStoresFlag() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        val start = activity.findViewById<View>(R.id.btn_start)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.GONE, start.visibility)
        // Setting currentItem must update the button at once, because the visibility is checked
        // right afterwards with no looper idling.
        pager.currentItem = 2
        assertEquals(View.VISIBLE, start.visibility)
        pager.currentItem = 1
        assertEquals(View.GONE, start.visibility)

        // The pager returns to the last page first, where the button is shown, as it would be for
        // a user pressing it.
        pager.currentItem = 2
        start.performClick()
        assertFalse(LauncherManager.needShow())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
