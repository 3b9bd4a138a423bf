/*
 * Binds the menu_soft_keyboard layout, whose root is a CardView holding a MenuRecyclerView with id
 * rvMenu. inflate builds that tree, and bind checks for the recycler before constructing the
 * binding.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;
import com.valmeto.chat.ui.attachment.view.MenuRecyclerView;

public final class MenuSoftKeyboardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as MenuRecyclerView, so a view with id rvMenu of another class makes the assignment in
     * bind throw ClassCastException.
     */
    @NonNull
    public final MenuRecyclerView rvMenu;

    private MenuSoftKeyboardBinding(@NonNull CardView rootView, @NonNull MenuRecyclerView rvMenu) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuSoftKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSoftKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params. It must be non-null when attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.menu_soft_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuSoftKeyboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvMenu;
            MenuRecyclerView rvMenu = rootView.findViewById(id);
            if (rvMenu == null) {
                break missingId;
            }

            // The root is cast to CardView here, so the layout's top element must be a CardView.
            return new MenuSoftKeyboardBinding((CardView) rootView, rvMenu);
        }
        // Reached only when rvMenu is absent; id still holds R.id.rvMenu, and its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
