/*
 * Runs startup setup only in the main process, whose name equals the package name: first the
 * utility library, then the mini-program SDK via UniAppUtils, then the push SDK. When a user is
 * signed in, it also binds the push alias to that user id. The current process name is found by
 * matching this pid among the running app processes.
 */
package com.alnovan.cn.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.Utils
import com.igexin.sdk.PushManager
import com.alnovan.cn.launcher.AccountManager

/**
 * 应用程序初始化
 * */
object Initializing {

    /**
     * 初始化
     * */
    fun init(context: Context) {
        //如果是主进程，才进行初始化
        if (context.packageName == getCurrentProcessName(context)) {
            // Must run before UniAppUtils.init() and bindAlias, which get the Application through
            // Utils.getApp().
            Utils.init(context.applicationContext as Application)

            //UniApp
            UniAppUtils.init()

            //个推
            PushManager.getInstance().initialize(context.applicationContext)
            PushManager.getInstance().setDebugLogger(
                context.applicationContext
            ) { }
            //登陆状态绑定个推
            if (AccountManager.getUserId().isNotBlank() && AccountManager.isSignIn()) {
                PushManager.getInstance().bindAlias(Utils.getApp(), AccountManager.getUserId())
            }
        }


    }

    // 获取当前进程名
    private fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in activityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        // Null when no entry matches this pid, which makes init() skip all setup.
        return null
    }

}
