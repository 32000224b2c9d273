/*
 * Wraps the FrameLayout root of the activity_launcher layout. No child views are looked up, so the
 * root is the only field. Both inflate overloads end in bind, which builds the instance.
 */
package com.alnovan.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alnovan.cn.R;

public final class ActivityLauncherBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityLauncherBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so parent only lends layout parameters, then attaches by addView;
     * attachToParent true with a null parent throws there.
     */
    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLauncherBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityLauncherBinding((FrameLayout) rootView);
    }
}
