/*
 * Shows a non-cancelable consent dialog whose tips text turns two key phrases into blue,
 * underline-free links that open the terms and privacy pages. showPrivacy() stores the callback,
 * then either calls it at once with true, when consent was saved earlier, or shows the dialog.
 * Enter saves consent through AccountManager and reports true. Exit reports false without saving,
 * so the dialog comes back on the next call. Both buttons dismiss the dialog before calling back.
 */
package com.alnovan.cn.util

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.alnovan.cn.R
import com.alnovan.cn.databinding.DialogPrivacyBinding
import com.alnovan.cn.launcher.AccountManager
import com.alnovan.cn.ui.PrivacyPolicyActivity

/**
 * enterAction is lateinit and set only in showPrivacy(), so this dialog must be shown through
 * showPrivacy(), not show(). A copy that Android restores, e.g. after a rotation, has none and
 * dismisses itself; the recreated activity shows a new one.
 */
class PrivacyDialog : DialogFragment() {

    private lateinit var binding: DialogPrivacyBinding
    private lateinit var enterAction: (enter: Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::enterAction.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPrivacyBinding.inflate(inflater, container, false)
        // Blocks back press and outside taps, so the only way out is a button and enterAction
        // always gets an answer.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tips = StringUtils.getString(R.string.privacy_tips)
        val keyStr1 = StringUtils.getString(R.string.privacy_tips_key1)
        // Both key strings must occur in tips; otherwise indexOf gives -1, and setSpan with a
        // negative start throws. Example: if key1 sits at index 5 with length 4, its color and
        // click spans cover 5 until 9.
        val keyStr1Start = tips.indexOf(keyStr1)

        val keyStr2 = StringUtils.getString(R.string.privacy_tips_key2)
        val keyStr2Start = tips.indexOf(keyStr2)

        //设置字体颜色
        val foregroundColorSpan1 =
            ForegroundColorSpan(ColorUtils.getColor(R.color.colorBlue))
        val foregroundColorSpan2 =
            ForegroundColorSpan(ColorUtils.getColor(R.color.colorBlue))

        val spannableTips = SpannableString(tips)
        spannableTips.setSpan(
            foregroundColorSpan1,
            keyStr1Start,
            keyStr1Start + keyStr1.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableTips.setSpan(
            foregroundColorSpan2,
            keyStr2Start,
            keyStr2Start + keyStr2.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        //创建点击事件
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyPolicyActivity.showTerms(requireActivity())
            }

            // Replaces the default drawing, which would apply the link color and an underline, so
            // the color comes from the ForegroundColorSpan alone.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyPolicyActivity.showPrivacy(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        spannableTips.setSpan(clickableSpan1, keyStr1Start, keyStr1Start + keyStr1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableTips.setSpan(clickableSpan2, keyStr2Start, keyStr2Start + keyStr2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        binding.tvPrivacyTips.highlightColor = Color.TRANSPARENT //设置点击后的颜色为透明
        // Without LinkMovementMethod the ClickableSpan onClick handlers would never receive
        // touches.
        binding.tvPrivacyTips.movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
        binding.tvPrivacyTips.text = spannableTips


        val windowManager = dialog?.window?.windowManager
        val display = windowManager?.defaultDisplay
        val layoutParams = dialog?.window?.attributes
        // Dialog width is 80% of the display width, so a 1080 px display gives 864. With no
        // window, layoutParams is null and nothing changes.
        layoutParams?.width = ((display?.width ?: 0) * 0.8).toInt()
        dialog?.window?.attributes = layoutParams

        binding.btnExit.setOnClickListener {
            dismiss()
            enterAction.invoke(false)
        }
        binding.btnEnter.setOnClickListener {
            // Saved only on Enter, so isShowPrivacy() is true on later calls and showPrivacy()
            // skips the dialog.
            AccountManager.setShowPrivacy(requireActivity(), true)
            dismiss()
            enterAction.invoke(true)
        }
    }

    fun showPrivacy(fragmentManager: FragmentManager, enterAction: (enter: Boolean) -> Unit) {
        this.enterAction = enterAction

        //检查是否第一次启动
        if (AccountManager.isShowPrivacy()) {
            // Called synchronously, before showPrivacy returns, without showing anything.
            enterAction.invoke(true)
        } else {
            show(fragmentManager, "PrivacyDialog")
        }
    }
}
