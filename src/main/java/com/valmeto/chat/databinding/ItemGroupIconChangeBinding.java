/*
 * Wraps the item_group_icon_change layout in a holder of typed view references. inflate creates
 * the layout and calls bind. bind resolves three child views in a fixed order, and stops at the
 * first one that is missing so it can report that view's resource name. Callers then read the
 * public final fields directly. The holder keeps no other state.
 */
package com.valmeto.chat.databinding;

import com.valmeto.chat.R;

public final class ItemGroupIconChangeBinding implements androidx.viewbinding.ViewBinding {

    private final android.widget.LinearLayout rootView;

    /**
     * This field and the next two circular image views are found under separate ids. The names say
     * after and before, but nothing in this code links them.
     */
    public final de.hdodenhof.circleimageview.CircleImageView imageviewGroupIconAfter;

    public final de.hdodenhof.circleimageview.CircleImageView imageviewGroupIconBefore;

    public final androidx.appcompat.widget.AppCompatTextView textviewGroupIconChange;

    /**
     * The constructor is private, so every instance comes from bind with all three views already
     * confirmed non-null.
     */
    private ItemGroupIconChangeBinding(android.widget.LinearLayout rootView,
            de.hdodenhof.circleimageview.CircleImageView imageviewGroupIconAfter,
            de.hdodenhof.circleimageview.CircleImageView imageviewGroupIconBefore,
            androidx.appcompat.widget.AppCompatTextView textviewGroupIconChange) {
        this.rootView = rootView;
        this.imageviewGroupIconAfter = imageviewGroupIconAfter;
        this.imageviewGroupIconBefore = imageviewGroupIconBefore;
        this.textviewGroupIconChange = textviewGroupIconChange;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGroupIconChangeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGroupIconChangeBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, even when a parent is given, so that attachment
        // happens in one place, the addView below.
        android.view.View root = inflater.inflate(R.layout.item_group_icon_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order after, before, then the text view. For example, if both icon views
     * exist but textview_group_icon_change does not, id holds that text view's id when the break
     * runs, and the exception names it.
     */
    public static ItemGroupIconChangeBinding bind(android.view.View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.imageview_group_icon_after;
            de.hdodenhof.circleimageview.CircleImageView imageviewGroupIconAfter = rootView.findViewById(id);
            if (imageviewGroupIconAfter == null) {
                break missingId;
            }

            id = R.id.imageview_group_icon_before;
            de.hdodenhof.circleimageview.CircleImageView imageviewGroupIconBefore = rootView.findViewById(id);
            if (imageviewGroupIconBefore == null) {
                break missingId;
            }

            id = R.id.textview_group_icon_change;
            androidx.appcompat.widget.AppCompatTextView textviewGroupIconChange = rootView.findViewById(id);
            if (textviewGroupIconChange == null) {
                break missingId;
            }

            // This point is reached only when all three lookups succeeded. The LinearLayout cast
            // can still throw ClassCastException for a root of another type.
            return new ItemGroupIconChangeBinding((android.widget.LinearLayout) rootView,
                    imageviewGroupIconAfter, imageviewGroupIconBefore, textviewGroupIconChange);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
