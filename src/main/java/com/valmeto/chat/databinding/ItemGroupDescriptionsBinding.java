/*
 * Gives typed access to the item_group_descriptions layout. inflate builds the layout and hands
 * its root to bind. bind looks up the single required text view, fails with the view's resource
 * name if it is absent, and otherwise returns an immutable holder of the root and that view.
 */
package com.valmeto.chat.databinding;

import com.valmeto.chat.R;

public final class ItemGroupDescriptionsBinding implements androidx.viewbinding.ViewBinding {

    private final android.widget.LinearLayout rootView;

    /**
     * This field is non-null on any built instance, since the constructor is private and only bind
     * calls it, after a successful lookup.
     */
    public final androidx.appcompat.widget.AppCompatTextView textviewGroupDescription;

    private ItemGroupDescriptionsBinding(android.widget.LinearLayout rootView,
            androidx.appcompat.widget.AppCompatTextView textviewGroupDescription) {
        this.rootView = rootView;
        this.textviewGroupDescription = textviewGroupDescription;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGroupDescriptionsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGroupDescriptionsBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to derive layout parameters. The root is added to the
        // parent by hand only when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_group_descriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGroupDescriptionsBinding bind(android.view.View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.textview_group_description;
            androidx.appcompat.widget.AppCompatTextView textviewGroupDescription = rootView.findViewById(id);
            if (textviewGroupDescription == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other type throws ClassCastException here
            // rather than the missing-view exception.
            return new ItemGroupDescriptionsBinding((android.widget.LinearLayout) rootView,
                    textviewGroupDescription);
        }
        // getResourceName turns the numeric id held at the time of the break into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
