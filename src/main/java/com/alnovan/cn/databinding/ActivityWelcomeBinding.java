/*
 * Binds the activity_welcome layout, exposing its start Button and ViewPager next to the
 * FrameLayout root. inflate creates the view tree and hands it to bind, which finds both children
 * by ID and builds the instance only if each is present; otherwise it throws a
 * NullPointerException naming the absent view.
 */
package com.alnovan.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnovan.cn.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    public final Button btnStart;
    private final FrameLayout rootView;
    public final ViewPager viewpager;

    private ActivityWelcomeBinding(FrameLayout rootView, Button btnStart, ViewPager viewpager) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.viewpager = viewpager;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWelcomeBinding bind(View rootView) {
        // The ID is updated before each lookup so that, if btn_start is found but viewpager is
        // not, id still equals R.id.viewpager when the failure message is built.
        int id = R.id.btn_start;
        Button btnStart = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnStart != null) {
            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager != null) {
                return new ActivityWelcomeBinding((FrameLayout) rootView, btnStart, viewpager);
            }
        }
        // getResourceName gives the qualified resource name for the ID recorded above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
