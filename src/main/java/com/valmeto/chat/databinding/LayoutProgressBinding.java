/*
 * Binds the layout_progress layout, a RelativeLayout holding one ProgressBar with id progressBar.
 * inflate builds the tree, and bind checks for that single child before constructing the binding.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child view exposed. Its id is the camel-case R.id.progressBar, not progress_bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    private LayoutProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching happens below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the error path can only ever report progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new LayoutProgressBinding((RelativeLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
