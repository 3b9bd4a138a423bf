/*
 * Gives typed access to the views of the item_gif layout. Either inflate overload builds the
 * layout and passes its root to bind, which finds the one required image view and keeps it with
 * the root in an immutable holder. bind can also be called directly on a root inflated elsewhere.
 */
package com.valmeto.chat.databinding;

import com.valmeto.chat.R;

public final class ItemGifBinding implements androidx.viewbinding.ViewBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * This field is never null on a built instance, because bind throws before it calls the
     * constructor if the lookup fails.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageviewGifItem;

    private ItemGifBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.appcompat.widget.AppCompatImageView imageviewGifItem) {
        this.rootView = rootView;
        this.imageviewGifItem = imageviewGifItem;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGifBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemGifBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // Attaching is left to the flag below.
        android.view.View root = inflater.inflate(R.layout.item_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGifBinding bind(android.view.View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.imageview_gif_item;
            androidx.appcompat.widget.AppCompatImageView imageviewGifItem = rootView.findViewById(id);
            if (imageviewGifItem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemGifBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    imageviewGifItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
