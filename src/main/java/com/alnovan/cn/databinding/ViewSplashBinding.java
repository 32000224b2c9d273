/*
 * Binds the view_splash layout, exposing two ImageViews, iv_img and iv_progress, beside its
 * FrameLayout root. inflate creates the view tree and bind looks both images up by ID, so a
 * binding exists only when the layout supplies each of them.
 */
package com.alnovan.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnovan.cn.R;

public final class ViewSplashBinding implements ViewBinding {
    public final ImageView ivImg;
    public final ImageView ivProgress;
    private final FrameLayout rootView;

    private ViewSplashBinding(FrameLayout rootView, ImageView ivImg, ImageView ivProgress) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivProgress = ivProgress;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater with attachment off so it only determines layout parameters;
     * the root is attached afterward by addView when attachToParent is true.
     */
    public static ViewSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSplashBinding bind(View rootView) {
        // id follows the lookup in progress; if iv_img is found but iv_progress is not, id stays
        // R.id.iv_progress for the error below.
        int id = R.id.iv_img;
        ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImg != null) {
            id = R.id.iv_progress;
            ImageView ivProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProgress != null) {
                return new ViewSplashBinding((FrameLayout) rootView, ivImg, ivProgress);
            }
        }
        // Reached only after a null lookup. Resolves the failing ID to a name such as
        // "com.alnovan.cn:id/iv_progress" for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
