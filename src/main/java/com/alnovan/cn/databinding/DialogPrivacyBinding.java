/*
 * Inflates or wraps the privacy dialog layout and exposes its two buttons and its tips text as
 * typed fields. Both inflate overloads inflate without attaching, add the root to the parent only
 * when asked, and then pass the root to bind. bind looks up each required child under the root and
 * creates an instance only when all three are found, so every instance holds three non-null views.
 */
package com.alnovan.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnovan.cn.R;

/**
 * Binding for R.layout.dialog_privacy. The tips text and both buttons are required, under a
 * LinearLayout root.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    public final Button btnEnter;
    public final Button btnExit;
    private final LinearLayout rootView;
    public final TextView tvPrivacyTips;

    private DialogPrivacyBinding(LinearLayout rootView, Button btnEnter, Button btnExit, TextView tvPrivacyTips) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.btnExit = btnExit;
        this.tvPrivacyTips = tvPrivacyTips;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater generates no layout params for the root, so the root's own
     * layout_* attributes are not applied until some later parent adds it.
     */
    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or addView throws.
     */
    public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent rather than the inflated
        // layout, and bind would then search and cast the wrong view. Inflating detached and
        // adding the view afterwards keeps the layout as the root, while the parent still supplies
        // its layout params.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id follows the lookup in progress, so the exception names the first missing view, in the
     * order btn_enter, btn_exit, tv_privacy_tips.
     */
    public static DialogPrivacyBinding bind(View rootView) {
        int id = R.id.btn_enter;
        Button btnEnter = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnEnter != null) {
            id = R.id.btn_exit;
            Button btnExit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnExit != null) {
                id = R.id.tv_privacy_tips;
                TextView tvPrivacyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPrivacyTips != null) {
                    // The cast throws ClassCastException when the view given to bind is not a
                    // LinearLayout, even if all three children were found.
                    return new DialogPrivacyBinding((LinearLayout) rootView, btnEnter, btnExit, tvPrivacyTips);
                }
            }
        }
        // getResourceName gives the package:type/entry form, for example
        // com.alnovan.cn:id/btn_exit, which is what appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
