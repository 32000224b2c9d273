/*
 * Binds the activity_privacy_policy layout: inflate builds the view tree and bind looks up the
 * toolbar, title TextView and web view container by ID, keeping them in public final fields next
 * to the LinearLayoutCompat root. The lookups run in a fixed order and stop at the first view not
 * found, so a layout lacking any of the three cannot produce a binding.
 */
package com.alnovan.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnovan.cn.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final FrameLayout webViewContainer;

    private ActivityPrivacyPolicyBinding(LinearLayoutCompat rootView, Toolbar toolbar, TextView tvTitle, FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webViewContainer = webViewContainer;
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed with attachment off so it only shapes the root's layout parameters; addView
     * then attaches when asked, which needs a non-null parent.
     */
    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivacyPolicyBinding bind(View rootView) {
        // id always holds the ID of the lookup being tried, so when one returns null the message
        // after the nested checks names that view; e.g. a missing tv_title leaves id at
        // R.id.tv_title.
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = R.id.web_view_container;
                FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (webViewContainer != null) {
                    return new ActivityPrivacyPolicyBinding((LinearLayoutCompat) rootView, toolbar, tvTitle, webViewContainer);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID into a name such
        // as "com.alnovan.cn:id/toolbar" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
