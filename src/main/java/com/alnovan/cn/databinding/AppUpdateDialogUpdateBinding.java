/*
 * Binds the app_update_dialog_update layout, giving typed access to its update and close buttons,
 * background image, divider line, NumberProgressBar and three TextViews under a FrameLayout root.
 * inflate builds the view tree and passes it to bind, which resolves all eight children by ID in a
 * fixed sequence. Only when every lookup succeeds is the private constructor called, so each
 * public field of a returned binding is non-null. The first child not found ends the search and
 * raises a NullPointerException naming it.
 */
package com.alnovan.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.azhon.appupdate.view.NumberProgressBar;
import com.alnovan.cn.R;

public final class AppUpdateDialogUpdateBinding implements ViewBinding {
    public final Button btnUpdate;
    public final ImageButton ibClose;
    public final ImageView ivBg;
    /**
     * Looked up as a plain View with no cast, so the line element may be any view type.
     */
    public final View line;
    /**
     * The progress bar type comes from the com.azhon.appupdate library, so the layout must declare
     * that widget class for the cast in bind to succeed.
     */
    public final NumberProgressBar npBar;
    private final FrameLayout rootView;
    public final TextView tvDescription;
    public final TextView tvSize;
    public final TextView tvTitle;

    private AppUpdateDialogUpdateBinding(FrameLayout rootView, Button btnUpdate, ImageButton ibClose, ImageView ivBg, View line, NumberProgressBar npBar, TextView tvDescription, TextView tvSize, TextView tvTitle) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.ibClose = ibClose;
        this.ivBg = ivBg;
        this.line = line;
        this.npBar = npBar;
        this.tvDescription = tvDescription;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static AppUpdateDialogUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; parent only supplies layout parameters, and addView
     * attaches afterward when requested, which requires parent to be non-null.
     */
    public static AppUpdateDialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_update_dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppUpdateDialogUpdateBinding bind(View rootView) {
        // id is reassigned before every lookup, tracking the current one; e.g. if btn_update,
        // ib_close and iv_bg are found but line is not, id stays R.id.line and the exception names
        // it.
        int id = R.id.btn_update;
        Button btnUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnUpdate != null) {
            id = R.id.ib_close;
            ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibClose != null) {
                id = R.id.iv_bg;
                ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBg != null) {
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, id);
                    if (line != null) {
                        id = R.id.np_bar;
                        NumberProgressBar npBar = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (npBar != null) {
                            id = R.id.tv_description;
                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvDescription != null) {
                                id = R.id.tv_size;
                                TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSize != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // Casting rootView assumes the layout root is a
                                        // FrameLayout; any other root type throws
                                        // ClassCastException here.
                                        return new AppUpdateDialogUpdateBinding((FrameLayout) rootView, btnUpdate, ibClose, ivBg, line, npBar, tvDescription, tvSize, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName resolves the ID to a name
        // such as "com.alnovan.cn:id/np_bar"; an ID missing from resources would throw there
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
