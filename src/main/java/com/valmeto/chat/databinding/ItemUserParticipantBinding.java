/*
 * Binds the item_user_participant layout to typed fields. Either inflate overload builds the view
 * tree from that layout and passes its root to bind, which looks up each required child by id and
 * hands them to the private constructor. The root must be a RelativeLayout, and it serves both as
 * getRoot() and as layoutContactList. A missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserParticipantBinding implements ViewBinding {
    /**
     * Root of the inflated row; bind stores the same object in layoutContactList.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox btnSelect;

    @NonNull
    public final CircleImageView imageviewContact;

    @NonNull
    public final RelativeLayout layoutContactList;

    @NonNull
    public final AppCompatTextView textviewContactName;

    /**
     * Private, so bind is the only path that builds an instance, and bind passes only views it has
     * already null-checked.
     */
    private ItemUserParticipantBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox btnSelect, @NonNull CircleImageView imageviewContact,
            @NonNull RelativeLayout layoutContactList,
            @NonNull AppCompatTextView textviewContactName) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.imageviewContact = imageviewContact;
        this.layoutContactList = layoutContactList;
        this.textviewContactName = textviewContactName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserParticipantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only for the root's layout params and does not attach it. When
     * attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static ItemUserParticipantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_participant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserParticipantBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_select;
            AppCompatCheckBox btnSelect = rootView.findViewById(id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.imageview_contact;
            CircleImageView imageviewContact = rootView.findViewById(id);
            if (imageviewContact == null) {
                break missingId;
            }

            // The root itself is reused here rather than looked up. A root that is not a
            // RelativeLayout fails this cast with ClassCastException before textview_contact_name
            // is checked.
            RelativeLayout layoutContactList = (RelativeLayout) rootView;

            id = R.id.textview_contact_name;
            AppCompatTextView textviewContactName = rootView.findViewById(id);
            if (textviewContactName == null) {
                break missingId;
            }

            return new ItemUserParticipantBinding((RelativeLayout) rootView, btnSelect,
                    imageviewContact, layoutContactList, textviewContactName);
        }
        // id still holds the lookup that failed. For example, if btn_select is found but
        // imageview_contact is not, the message names imageview_contact.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
