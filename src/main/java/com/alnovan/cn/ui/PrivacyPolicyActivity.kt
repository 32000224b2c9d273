/*
 * Displays a web page under a toolbar title, both read from intent extras that the companion's
 * private start helper puts in. The two public entry points fix the title and address for the
 * privacy policy and the user agreement. The WebView is built in code from the application
 * context, added to a container, and then removed and destroyed in onDestroy.
 */
package com.alnovan.cn.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.alnovan.cn.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {

    private var webView: WebView? = null
    private val binding by lazy { ActivityPrivacyPolicyBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        //设置返回按钮为BACK图标
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.tvTitle.text = intent.getStringExtra(TITLE) ?: ""
        // Created from the application context and attached programmatically, so onDestroy has to
        // detach and destroy it itself.
        webView = WebView(applicationContext)
        webView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView?.webViewClient = WebViewClient()
        binding.webViewContainer.addView(webView)
        // A missing extra loads an empty string instead of passing null.
        webView?.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar back arrow closes the page, and the super call still runs afterwards.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is taken out of the view hierarchy before destroy is called on it.
        binding.webViewContainer.removeAllViews()
        webView?.destroy()
    }

    companion object {
        private const val URL = "URL"
        private const val TITLE = "TITLE"

        @JvmStatic
        fun showPrivacy(
            context: Context,
        ) {
            start(context, "隐私政策", "https://company.example/app/privacyindexnew.html")
        }

        @JvmStatic
        fun showTerms(
            context: Context,
        ) {
            start(context, "用户协议", "https://company.example/app/agreementindex.html")
        }

        @JvmStatic
        private fun start(
            context: Context, title: String, url: String
        ) {
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
                .putExtra(URL, url)
                .putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }

}
