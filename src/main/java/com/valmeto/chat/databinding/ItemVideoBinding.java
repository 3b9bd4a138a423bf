/*
 * Gives typed access to the views of the item_video layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind resolves fourteen children by id in a fixed order
 * and reuses the root itself as layoutVideoParent. The private constructor runs only when every
 * lookup succeeds, so each public field is non-null for the binding's lifetime. All fields are
 * final and the class keeps no other state, so a binding mirrors exactly one inflated view tree.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ItemVideoBinding implements ViewBinding {
    /**
     * rootView and layoutVideoParent hold the same RelativeLayout, so changes made through either
     * one affect the whole item.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imageviewReceivedVideo;

    /**
     * Spelled the same way as its id, R.id.imgaeview_sent_video, which is what bind looks up.
     */
    @NonNull
    public final AppCompatImageView imgaeviewSentVideo;

    @NonNull
    public final RelativeLayout layoutCenterViewVideo;

    @NonNull
    public final RelativeLayout layoutReceivedVideo;

    @NonNull
    public final RelativeLayout layoutSenderRetryVideo;

    @NonNull
    public final RelativeLayout layoutSentVideo;

    /**
     * Not a child lookup: bind assigns the root view here, so this is the same instance getRoot()
     * returns.
     */
    @NonNull
    public final RelativeLayout layoutVideoParent;

    @NonNull
    public final ProgressBar progressBarReceivedVideo;

    @NonNull
    public final ProgressBar progressBarSentVideo;

    @NonNull
    public final AppCompatTextView textviewForwardedIn;

    @NonNull
    public final AppCompatTextView textviewForwardedOut;

    @NonNull
    public final AppCompatTextView textviewReceivedVideoTime;

    @NonNull
    public final AppCompatTextView textviewSenderName;

    @NonNull
    public final AppCompatTextView textviewSenderRetryVideo;

    @NonNull
    public final AppCompatTextView textviewSentVideoTime;

    /**
     * Private; only bind calls it, after null-checking every argument except the root, which it
     * casts.
     */
    private ItemVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imageviewReceivedVideo,
            @NonNull AppCompatImageView imgaeviewSentVideo,
            @NonNull RelativeLayout layoutCenterViewVideo,
            @NonNull RelativeLayout layoutReceivedVideo,
            @NonNull RelativeLayout layoutSenderRetryVideo,
            @NonNull RelativeLayout layoutSentVideo, @NonNull RelativeLayout layoutVideoParent,
            @NonNull ProgressBar progressBarReceivedVideo,
            @NonNull ProgressBar progressBarSentVideo,
            @NonNull AppCompatTextView textviewForwardedIn,
            @NonNull AppCompatTextView textviewForwardedOut,
            @NonNull AppCompatTextView textviewReceivedVideoTime,
            @NonNull AppCompatTextView textviewSenderName,
            @NonNull AppCompatTextView textviewSenderRetryVideo,
            @NonNull AppCompatTextView textviewSentVideoTime) {
        this.rootView = rootView;
        this.imageviewReceivedVideo = imageviewReceivedVideo;
        this.imgaeviewSentVideo = imgaeviewSentVideo;
        this.layoutCenterViewVideo = layoutCenterViewVideo;
        this.layoutReceivedVideo = layoutReceivedVideo;
        this.layoutSenderRetryVideo = layoutSenderRetryVideo;
        this.layoutSentVideo = layoutSentVideo;
        this.layoutVideoParent = layoutVideoParent;
        this.progressBarReceivedVideo = progressBarReceivedVideo;
        this.progressBarSentVideo = progressBarSentVideo;
        this.textviewForwardedIn = textviewForwardedIn;
        this.textviewForwardedOut = textviewForwardedOut;
        this.textviewReceivedVideoTime = textviewReceivedVideoTime;
        this.textviewSenderName = textviewSenderName;
        this.textviewSenderRetryVideo = textviewSenderRetryVideo;
        this.textviewSentVideoTime = textviewSentVideoTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root is left detached and gets no layout
     * params from a parent.
     */
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false regardless of attachToParent. parent only lets the
        // inflater build layout params for the root, and attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // findViewById searches the root and all its descendants, so these views can sit at
            // any depth in the layout.
            id = R.id.imageview_received_video;
            AppCompatImageView imageviewReceivedVideo = rootView.findViewById(id);
            if (imageviewReceivedVideo == null) {
                break missingId;
            }

            id = R.id.imgaeview_sent_video;
            AppCompatImageView imgaeviewSentVideo = rootView.findViewById(id);
            if (imgaeviewSentVideo == null) {
                break missingId;
            }

            id = R.id.layout_center_view_video;
            RelativeLayout layoutCenterViewVideo = rootView.findViewById(id);
            if (layoutCenterViewVideo == null) {
                break missingId;
            }

            id = R.id.layout_received_video;
            RelativeLayout layoutReceivedVideo = rootView.findViewById(id);
            if (layoutReceivedVideo == null) {
                break missingId;
            }

            id = R.id.layout_sender_retry_video;
            RelativeLayout layoutSenderRetryVideo = rootView.findViewById(id);
            if (layoutSenderRetryVideo == null) {
                break missingId;
            }

            id = R.id.layout_sent_video;
            RelativeLayout layoutSentVideo = rootView.findViewById(id);
            if (layoutSentVideo == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root of another type throws
            // ClassCastException here even if later ids are also missing.
            RelativeLayout layoutVideoParent = (RelativeLayout) rootView;

            id = R.id.progress_bar_received_video;
            ProgressBar progressBarReceivedVideo = rootView.findViewById(id);
            if (progressBarReceivedVideo == null) {
                break missingId;
            }

            id = R.id.progress_bar_sent_video;
            ProgressBar progressBarSentVideo = rootView.findViewById(id);
            if (progressBarSentVideo == null) {
                break missingId;
            }

            id = R.id.textview_forwarded_in;
            AppCompatTextView textviewForwardedIn = rootView.findViewById(id);
            if (textviewForwardedIn == null) {
                break missingId;
            }

            id = R.id.textview_forwarded_out;
            AppCompatTextView textviewForwardedOut = rootView.findViewById(id);
            if (textviewForwardedOut == null) {
                break missingId;
            }

            id = R.id.textview_received_video_time;
            AppCompatTextView textviewReceivedVideoTime = rootView.findViewById(id);
            if (textviewReceivedVideoTime == null) {
                break missingId;
            }

            id = R.id.textview_sender_name;
            AppCompatTextView textviewSenderName = rootView.findViewById(id);
            if (textviewSenderName == null) {
                break missingId;
            }

            id = R.id.textview_sender_retry_video;
            AppCompatTextView textviewSenderRetryVideo = rootView.findViewById(id);
            if (textviewSenderRetryVideo == null) {
                break missingId;
            }

            id = R.id.textview_sent_video_time;
            AppCompatTextView textviewSentVideoTime = rootView.findViewById(id);
            if (textviewSentVideoTime == null) {
                break missingId;
            }

            // Reaching this return means all fourteen lookups found a view and the root cast
            // succeeded.
            return new ItemVideoBinding((RelativeLayout) rootView, imageviewReceivedVideo,
                    imgaeviewSentVideo, layoutCenterViewVideo, layoutReceivedVideo,
                    layoutSenderRetryVideo, layoutSentVideo, layoutVideoParent,
                    progressBarReceivedVideo, progressBarSentVideo, textviewForwardedIn,
                    textviewForwardedOut, textviewReceivedVideoTime, textviewSenderName,
                    textviewSenderRetryVideo, textviewSentVideoTime);
        }
        // Example: if everything up to layout_sent_video resolves but progress_bar_received_video
        // is absent, id still holds that id. getResourceName then turns it into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised instead of returning null, so callers never receive a partially bound item.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
