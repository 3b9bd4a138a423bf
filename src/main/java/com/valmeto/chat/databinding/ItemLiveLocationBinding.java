/*
 * Binds the item_live_location layout to typed fields. Either inflate overload inflates the layout
 * without attaching it, optionally adds it to the parent, and then calls bind. bind resolves 13
 * child views by id and takes rlLiveLocation from the root itself. It stops at the first missing
 * child and throws an exception with that child's resource name. On success, all fifteen
 * references, the root included, are kept in an immutable holder that callers read through its
 * public final fields.
 */
package com.valmeto.chat.databinding;

import com.valmeto.chat.R;

public final class ItemLiveLocationBinding implements androidx.viewbinding.ViewBinding {

    /**
     * getRoot returns this field, typed as RelativeLayout.
     */
    private final android.widget.RelativeLayout rootView;

    /**
     * This field is typed as RelativeLayout, unlike cardSendLiveLocation, which is a CardView. A
     * mismatch between the layout and either type fails at lookup time with ClassCastException.
     */
    public final android.widget.RelativeLayout cardReceiveLiveLocation;

    public final androidx.cardview.widget.CardView cardSendLiveLocation;

    public final androidx.appcompat.widget.AppCompatImageView imageviewReceiveLiveLocation;

    public final androidx.appcompat.widget.AppCompatImageView imageviewSendLiveLocation;

    /**
     * This circular image view and imgUserSendLiveLocation come from two distinct ids. Both are
     * required.
     */
    public final de.hdodenhof.circleimageview.CircleImageView imgUserReceiveLiveLocation;

    public final de.hdodenhof.circleimageview.CircleImageView imgUserSendLiveLocation;

    /**
     * This field is the root view cast to RelativeLayout, so it is always the same object as
     * rootView.
     */
    public final android.widget.RelativeLayout rlLiveLocation;

    public final androidx.appcompat.widget.AppCompatTextView textviewLiveLocationEndedTime;

    public final androidx.appcompat.widget.AppCompatTextView textviewLiveLocationReceiveEnded;

    public final androidx.appcompat.widget.AppCompatTextView textviewLiveLocationSendTime;

    /**
     * The id textview_sender_name is also used by item_image. That causes no conflict, because
     * findViewById searches only this root's own subtree.
     */
    public final androidx.appcompat.widget.AppCompatTextView textviewSenderName;

    public final androidx.appcompat.widget.AppCompatTextView tvReceiveTimeLiveLocation;

    public final androidx.appcompat.widget.AppCompatTextView tvStopSharingLiveLocation;

    public final androidx.appcompat.widget.AppCompatTextView tvViewSharingLiveLocation;

    /**
     * The constructor is private and called only from bind. That guarantees all fifteen arguments
     * are non-null.
     */
    private ItemLiveLocationBinding(android.widget.RelativeLayout rootView,
            android.widget.RelativeLayout cardReceiveLiveLocation,
            androidx.cardview.widget.CardView cardSendLiveLocation,
            androidx.appcompat.widget.AppCompatImageView imageviewReceiveLiveLocation,
            androidx.appcompat.widget.AppCompatImageView imageviewSendLiveLocation,
            de.hdodenhof.circleimageview.CircleImageView imgUserReceiveLiveLocation,
            de.hdodenhof.circleimageview.CircleImageView imgUserSendLiveLocation,
            android.widget.RelativeLayout rlLiveLocation,
            androidx.appcompat.widget.AppCompatTextView textviewLiveLocationEndedTime,
            androidx.appcompat.widget.AppCompatTextView textviewLiveLocationReceiveEnded,
            androidx.appcompat.widget.AppCompatTextView textviewLiveLocationSendTime,
            androidx.appcompat.widget.AppCompatTextView textviewSenderName,
            androidx.appcompat.widget.AppCompatTextView tvReceiveTimeLiveLocation,
            androidx.appcompat.widget.AppCompatTextView tvStopSharingLiveLocation,
            androidx.appcompat.widget.AppCompatTextView tvViewSharingLiveLocation) {
        this.rootView = rootView;
        this.cardReceiveLiveLocation = cardReceiveLiveLocation;
        this.cardSendLiveLocation = cardSendLiveLocation;
        this.imageviewReceiveLiveLocation = imageviewReceiveLiveLocation;
        this.imageviewSendLiveLocation = imageviewSendLiveLocation;
        this.imgUserReceiveLiveLocation = imgUserReceiveLiveLocation;
        this.imgUserSendLiveLocation = imgUserSendLiveLocation;
        this.rlLiveLocation = rlLiveLocation;
        this.textviewLiveLocationEndedTime = textviewLiveLocationEndedTime;
        this.textviewLiveLocationReceiveEnded = textviewLiveLocationReceiveEnded;
        this.textviewLiveLocationSendTime = textviewLiveLocationSendTime;
        this.textviewSenderName = textviewSenderName;
        this.tvReceiveTimeLiveLocation = tvReceiveTimeLiveLocation;
        this.tvStopSharingLiveLocation = tvStopSharingLiveLocation;
        this.tvViewSharingLiveLocation = tvViewSharingLiveLocation;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemLiveLocationBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent there are no container layout parameters, and there is nothing to attach
        // to.
        return inflate(inflater, null, false);
    }

    public static ItemLiveLocationBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root the parent's kind of
        // layout parameters. The addView below attaches it only when asked.
        android.view.View root = inflater.inflate(R.layout.item_live_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order, with the rlLiveLocation cast placed between the sixth and
     * seventh lookups. The first failure decides which id is reported.
     */
    public static ItemLiveLocationBinding bind(android.view.View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.card_receive_live_location;
            // The generic findViewById result is cast to RelativeLayout on assignment. A child of
            // another class under this id throws ClassCastException rather than breaking out.
            android.widget.RelativeLayout cardReceiveLiveLocation = rootView.findViewById(id);
            if (cardReceiveLiveLocation == null) {
                break missingId;
            }

            id = R.id.card_send_live_location;
            // This view must be a CardView. The same assignment cast applies.
            androidx.cardview.widget.CardView cardSendLiveLocation = rootView.findViewById(id);
            if (cardSendLiveLocation == null) {
                break missingId;
            }

            id = R.id.imageview_receive_live_location;
            androidx.appcompat.widget.AppCompatImageView imageviewReceiveLiveLocation = rootView.findViewById(id);
            if (imageviewReceiveLiveLocation == null) {
                break missingId;
            }

            id = R.id.imageview_send_live_location;
            androidx.appcompat.widget.AppCompatImageView imageviewSendLiveLocation = rootView.findViewById(id);
            if (imageviewSendLiveLocation == null) {
                break missingId;
            }

            id = R.id.img_user_receive_live_location;
            de.hdodenhof.circleimageview.CircleImageView imgUserReceiveLiveLocation = rootView.findViewById(id);
            if (imgUserReceiveLiveLocation == null) {
                break missingId;
            }

            // For example, if the five lookups before this one succeed and
            // img_user_send_live_location is absent, id equals R.id.img_user_send_live_location at
            // the break, and the exception names it.
            id = R.id.img_user_send_live_location;
            de.hdodenhof.circleimageview.CircleImageView imgUserSendLiveLocation = rootView.findViewById(id);
            if (imgUserSendLiveLocation == null) {
                break missingId;
            }

            // The cast is reached only after the six lookups above succeed. A root that is not a
            // RelativeLayout throws ClassCastException here and never reaches the text-view
            // lookups.
            android.widget.RelativeLayout rlLiveLocation = (android.widget.RelativeLayout) rootView;

            id = R.id.textview_live_location_ended_time;
            androidx.appcompat.widget.AppCompatTextView textviewLiveLocationEndedTime = rootView.findViewById(id);
            if (textviewLiveLocationEndedTime == null) {
                break missingId;
            }

            id = R.id.textview_live_location_receive_ended;
            androidx.appcompat.widget.AppCompatTextView textviewLiveLocationReceiveEnded = rootView.findViewById(id);
            if (textviewLiveLocationReceiveEnded == null) {
                break missingId;
            }

            id = R.id.textview_live_location_send_time;
            androidx.appcompat.widget.AppCompatTextView textviewLiveLocationSendTime = rootView.findViewById(id);
            if (textviewLiveLocationSendTime == null) {
                break missingId;
            }

            // The lookup runs inside this layout's tree, so a matching id in another layout has no
            // effect.
            id = R.id.textview_sender_name;
            androidx.appcompat.widget.AppCompatTextView textviewSenderName = rootView.findViewById(id);
            if (textviewSenderName == null) {
                break missingId;
            }

            id = R.id.tv_receive_time_live_location;
            androidx.appcompat.widget.AppCompatTextView tvReceiveTimeLiveLocation = rootView.findViewById(id);
            if (tvReceiveTimeLiveLocation == null) {
                break missingId;
            }

            id = R.id.tv_stop_sharing_live_location;
            androidx.appcompat.widget.AppCompatTextView tvStopSharingLiveLocation = rootView.findViewById(id);
            if (tvStopSharingLiveLocation == null) {
                break missingId;
            }

            // This is the thirteenth and last lookup. Success here is the only path to the return.
            id = R.id.tv_view_sharing_live_location;
            androidx.appcompat.widget.AppCompatTextView tvViewSharingLiveLocation = rootView.findViewById(id);
            if (tvViewSharingLiveLocation == null) {
                break missingId;
            }

            // rootView is cast once more for the rootView field, so rootView and rlLiveLocation
            // are one view.
            return new ItemLiveLocationBinding((android.widget.RelativeLayout) rootView,
                    cardReceiveLiveLocation, cardSendLiveLocation, imageviewReceiveLiveLocation,
                    imageviewSendLiveLocation, imgUserReceiveLiveLocation, imgUserSendLiveLocation,
                    rlLiveLocation, textviewLiveLocationEndedTime, textviewLiveLocationReceiveEnded,
                    textviewLiveLocationSendTime, textviewSenderName, tvReceiveTimeLiveLocation,
                    tvStopSharingLiveLocation, tvViewSharingLiveLocation);
        }
        // This point is reached only after a break. id then holds the id of the single lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
