/*
 * Shows a loading layout and asks for privacy consent, and only after acceptance initializes the
 * SDKs, starts the uniapp mini-program and listens for its events. Those events drive the rest:
 * completion marks the mini-program ready and checks for a new version, login and logout update
 * the account state, and an update request runs another version check.
 */
package com.alnovan.cn.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.alnovan.cn.R
import com.alnovan.cn.launcher.AccountManager
import com.alnovan.cn.util.Initializing
import com.alnovan.cn.util.PrivacyDialog
import com.alnovan.cn.util.UniAppUtils
import com.alnovan.cn.vm.MainVM
import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    private val mViewModel by viewModels<MainVM>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(R.layout.view_loading)
        //隐私政策弹窗
        // init() runs only after the dialog reports acceptance. Declining finishes the activity,
        // so no SDK is started without consent.
        PrivacyDialog().showPrivacy(supportFragmentManager) {
            if (it) {
                init()
            } else {
                finish()
            }
        }
    }

    /**
     * 初始化sdk
     */
    private fun init() {
        //初始化
        Initializing.init(this)
        //启动uniapp
        UniAppUtils.startApp()
        //监听uniapp事件回调
        UniAppUtils.setOnUniMPEventCallBack { event, data ->
            LogUtils.e(event, data)
            when (event) {
                "appComplete" -> {
                    // The flag is set before the first version check is started.
                    UniAppUtils.isComplete = true
                    //检查更新
                    mViewModel.fetchVersion(this)
                }

                "login" -> {
                    // 用户登入事件
                    val userId = JSONObject(data.toString()).get("userid").toString()
                    // The userid comes from the event data parsed as JSON; if that text is not
                    // JSON or has no userid key, JSONObject throws before the login is recorded.
                    AccountManager.setLogin(userId, null)
                }

                "logout" -> {
                    // 用户登出事件
                    AccountManager.logout(null)
                }

                "update" -> {
                    // Passes true and 0L, unlike the check after appComplete; MainVM decides what
                    // those arguments change.
                    mViewModel.fetchVersion(this, true, 0L)
                }
            }
        }
    }

}
