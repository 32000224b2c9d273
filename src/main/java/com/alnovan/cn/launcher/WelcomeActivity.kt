/*
 * Shows swipeable welcome pages, each built from a matching image and progress image, and reveals
 * a start button only on the last page. Pressing it records through LauncherManager that the pages
 * were seen, opens MainActivity and finishes, so later launches skip this screen.
 */
package com.alnovan.cn.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.alnovan.cn.R
import com.alnovan.cn.ui.MainActivity

class WelcomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(R.layout.activity_welcome)
        initView()
    }

    private fun initView() {
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        val button = findViewById<Button>(R.id.btn_start)
        val viewList = getViewList()
        viewPager.adapter = LauncherScrollAdapter(viewList)
        viewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Visibility changes only when a page is selected, so before any swipe the
                    // button keeps whatever state the layout gives it.
                    button.visibility = if (position == viewList.size - 1) View.VISIBLE
                    else View.GONE
                }
            }
        )
        // A limit equal to the page count keeps every page attached instead of recreating pages
        // while swiping.
        viewPager.offscreenPageLimit = viewList.size
        button.setOnClickListener {
            // Saved before navigating so that needShow returns false on the next launch.
            LauncherManager.setShowState(true)
            MainActivity.start(this)
            finish()
        }
    }

    private fun getViewList(): List<View> {
        val topIds = listOf(
            R.drawable.ic_splash_img1,
            R.drawable.ic_splash_img2,
            R.drawable.ic_splash_img3,
        )
        val bottomIds = listOf(
            R.drawable.ic_splash_progress1,
            R.drawable.ic_splash_progress2,
            R.drawable.ic_splash_progress3,
        )

        // Pages pair images by index, so bottomIds needs at least as many entries as topIds; with
        // three each, index 2 uses img3 with progress3.
        return topIds.mapIndexed { index, element ->
            val view =
                LayoutInflater.from(this).inflate(R.layout.view_splash, null)
            view.findViewById<ImageView>(R.id.iv_img).setImageResource(element)
            view.findViewById<ImageView>(R.id.iv_progress).setImageResource(bottomIds[index])
            view
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WelcomeActivity::class.java))
        }
    }
}
