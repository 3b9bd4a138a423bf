/*
 * Binds the forward screen's layout by inflating it or taking an existing root view, then looking
 * up six required child views by ID and keeping them in final fields beside the root. Both inflate
 * overloads end in bind, so every path runs the same checks. bind either returns an object whose
 * view fields are all non-null or throws, so callers can use the fields without null checks.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valmeto.chat.R;

public final class ActivityForwardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText edittextSearchForward;

    @NonNull
    public final AppBarLayout layoutAppBar;

    @NonNull
    public final RecyclerView rvMessageForward;

    @NonNull
    public final AppCompatTextView textviewNext;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final AppCompatTextView tvNoContacts;

    /**
     * Private, so instances come only from bind, which has already confirmed that each view
     * exists.
     */
    private ActivityForwardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText edittextSearchForward, @NonNull AppBarLayout layoutAppBar,
            @NonNull RecyclerView rvMessageForward, @NonNull AppCompatTextView textviewNext,
            @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvNoContacts) {
        this.rootView = rootView;
        this.edittextSearchForward = edittextSearchForward;
        this.layoutAppBar = layoutAppBar;
        this.rvMessageForward = rvMessageForward;
        this.textviewNext = textviewNext;
        this.toolBar = toolBar;
        this.tvNoContacts = tvNoContacts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view handed to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand below, so root is the layout's own
        // root rather than the parent; passing true would return the parent, and bind would then
        // search the wrong tree.
        View root = inflater.inflate(R.layout.activity_forward, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null; a null parent makes this call
            // throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForwardBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break it names exactly the view that
        // was absent.
        int id;
        // Any failed lookup breaks out of this labeled block; falling out of it means construction
        // is abandoned and an error is thrown below.
        missingId: {
            id = R.id.edittext_search_forward;
            AppCompatEditText edittextSearchForward = rootView.findViewById(id);
            if (edittextSearchForward == null) {
                break missingId;
            }

            id = R.id.layout_app_bar;
            AppBarLayout layoutAppBar = rootView.findViewById(id);
            if (layoutAppBar == null) {
                break missingId;
            }

            id = R.id.rv_message_forward;
            RecyclerView rvMessageForward = rootView.findViewById(id);
            if (rvMessageForward == null) {
                break missingId;
            }

            id = R.id.textview_next;
            AppCompatTextView textviewNext = rootView.findViewById(id);
            if (textviewNext == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_no_contacts;
            AppCompatTextView tvNoContacts = rootView.findViewById(id);
            if (tvNoContacts == null) {
                break missingId;
            }

            // Assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here even though every lookup succeeded.
            return new ActivityForwardBinding((ConstraintLayout) rootView, edittextSearchForward,
                    layoutAppBar, rvMessageForward, textviewNext, toolBar, tvNoContacts);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so a missing tool
        // bar is reported by its tool_bar entry rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
