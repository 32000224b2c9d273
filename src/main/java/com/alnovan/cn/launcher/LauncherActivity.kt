/*
 * Routes each launch to the welcome pages on first run or straight to MainActivity afterwards, and
 * every branch finishes this activity.
 */
package com.alnovan.cn.launcher

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.alnovan.cn.ui.MainActivity

class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        // When this flag is set an existing task was brought forward, so this instance just
        // finishes and the screen already on top stays.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        if (LauncherManager.needShow()) {
            WelcomeActivity.start(this)
            finish()
        } else {
            MainActivity.start(this)
            finish()
        }

    }
}
