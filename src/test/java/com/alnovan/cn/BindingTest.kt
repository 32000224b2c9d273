/*
 * Checks the generated binding classes by reflection. Each binding is inflated through its
 * one-argument inflate. Every public instance field must then be a view inside that binding's own
 * tree, and no such field may be the root itself. It also checks that attaching really adds the
 * root to the given parent. Binding an empty layout must throw a NullPointerException that names
 * the first missing id.
 */
package com.alnovan.cn

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.alnovan.cn.databinding.ActivityLauncherBinding
import com.alnovan.cn.databinding.ActivityMainBinding
import com.alnovan.cn.databinding.ActivityPrivacyPolicyBinding
import com.alnovan.cn.databinding.ActivityWelcomeBinding
import com.alnovan.cn.databinding.AppUpdateDialogUpdateBinding
import com.alnovan.cn.databinding.DialogPrivacyBinding
import com.alnovan.cn.databinding.ViewLoadingBinding
import com.alnovan.cn.databinding.ViewSplashBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

class BindingTest : AppTest() {
    /**
     * The theme wrapper lets layouts that depend on theme attributes inflate outside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun everyBindingInflatesItsLayoutAndBindsEachView() {
        val inflater = LayoutInflater.from(context)
        for (type in listOf(
            ActivityLauncherBinding::class.java, ActivityMainBinding::class.java,
            ActivityPrivacyPolicyBinding::class.java, ActivityWelcomeBinding::class.java,
            AppUpdateDialogUpdateBinding::class.java, DialogPrivacyBinding::class.java,
            ViewLoadingBinding::class.java, ViewSplashBinding::class.java,
        )) {
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // Class.fields lists only public fields, so the private rootView is left out. A public
            // instance field that is not a View fails the cast with ClassCastException.
            val views = type.fields.filter { !Modifier.isStatic(it.modifiers) }.map { it.get(binding) as View }
            // A view's rootView is the top of its hierarchy, so matching binding.root shows that
            // each field came from this inflation and not from some other tree.
            assertTrue(views.all { it.rootView === binding.root && it !== binding.root })
        }
        val parent = FrameLayout(context)
        assertEquals(parent, DialogPrivacyBinding.inflate(inflater, parent, true).root.parent)
    }

    @Test
    fun missingViewNamesItsId() {
        // A FrameLayout with no children fails the binding's first lookup, and the expected
        // message shows that this lookup is iv_img.
        val error = runCatching { ViewSplashBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertNotNull(error as? NullPointerException)
        assertEquals("Missing required view with ID: com.alnovan.cn:id/iv_img", error!!.message)
    }
}
