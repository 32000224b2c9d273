/*
 * Holds only the FrameLayout root of the view_loading layout. Both inflate overloads funnel into
 * bind, which null-checks the view and casts it before calling the constructor.
 */
package com.alnovan.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alnovan.cn.R;

public final class ViewLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ViewLoadingBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attachment so parent only supplies layout parameters; attaching then goes
     * through addView, which fails with a NullPointerException on a null parent.
     */
    public static ViewLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLoadingBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewLoadingBinding((FrameLayout) rootView);
    }
}
