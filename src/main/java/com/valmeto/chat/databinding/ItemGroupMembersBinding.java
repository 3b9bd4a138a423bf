/*
 * Binds the item_group_members layout to typed fields. inflate builds the layout and delegates to
 * bind. bind finds four child views by id and takes the fifth field, layoutGroupMembers, from the
 * root itself. A missing child stops the lookups and throws with that child's resource name.
 * Otherwise all five references are stored with the root in an immutable holder.
 */
package com.valmeto.chat.databinding;

import com.valmeto.chat.R;

public final class ItemGroupMembersBinding implements androidx.viewbinding.ViewBinding {

    private final android.widget.RelativeLayout rootView;

    public final de.hdodenhof.circleimageview.CircleImageView imageviewGroupMember;

    /**
     * This field is the same object as rootView, cast to RelativeLayout, not a child found by id.
     */
    public final android.widget.RelativeLayout layoutGroupMembers;

    public final androidx.appcompat.widget.AppCompatTextView textviewAdmin;

    public final androidx.appcompat.widget.AppCompatTextView textviewMemberName;

    /**
     * This text view is found under tv_grp_member_status, which is the last lookup in bind.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvGrpMemberStatus;

    private ItemGroupMembersBinding(android.widget.RelativeLayout rootView,
            de.hdodenhof.circleimageview.CircleImageView imageviewGroupMember,
            android.widget.RelativeLayout layoutGroupMembers,
            androidx.appcompat.widget.AppCompatTextView textviewAdmin,
            androidx.appcompat.widget.AppCompatTextView textviewMemberName,
            androidx.appcompat.widget.AppCompatTextView tvGrpMemberStatus) {
        this.rootView = rootView;
        this.imageviewGroupMember = imageviewGroupMember;
        this.layoutGroupMembers = layoutGroupMembers;
        this.textviewAdmin = textviewAdmin;
        this.textviewMemberName = textviewMemberName;
        this.tvGrpMemberStatus = tvGrpMemberStatus;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemGroupMembersBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGroupMembersBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. It gains the root as a child only when
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_group_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups run in field order: image, admin, name, status. Only a failed findViewById
     * breaks out of the block.
     */
    public static ItemGroupMembersBinding bind(android.view.View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.imageview_group_member;
            de.hdodenhof.circleimageview.CircleImageView imageviewGroupMember = rootView.findViewById(id);
            if (imageviewGroupMember == null) {
                break missingId;
            }

            // The cast runs after the image lookup succeeds. A root that is not a RelativeLayout
            // throws ClassCastException here, before the text views are checked. This view can
            // never cause the missing-ID error.
            android.widget.RelativeLayout layoutGroupMembers = (android.widget.RelativeLayout) rootView;

            // For example, if imageview_group_member is found but textview_admin is absent, id
            // still equals R.id.textview_admin at the break, so the message names textview_admin.
            id = R.id.textview_admin;
            androidx.appcompat.widget.AppCompatTextView textviewAdmin = rootView.findViewById(id);
            if (textviewAdmin == null) {
                break missingId;
            }

            id = R.id.textview_member_name;
            androidx.appcompat.widget.AppCompatTextView textviewMemberName = rootView.findViewById(id);
            if (textviewMemberName == null) {
                break missingId;
            }

            id = R.id.tv_grp_member_status;
            androidx.appcompat.widget.AppCompatTextView tvGrpMemberStatus = rootView.findViewById(id);
            if (tvGrpMemberStatus == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and layoutGroupMembers
            // refer to one view.
            return new ItemGroupMembersBinding((android.widget.RelativeLayout) rootView, imageviewGroupMember,
                    layoutGroupMembers, textviewAdmin, textviewMemberName, tvGrpMemberStatus);
        }
        // This point is reached only through a break. id then holds the last id that was tried,
        // which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
