/*
 * Gives typed access to every view in the item_image layout. inflate creates the view tree and
 * calls bind. bind checks 13 child ids one after another and reuses the root for
 * layoutImageParent. Any missing child aborts the binding with a NullPointerException that names
 * that child. When every lookup succeeds, all 14 views and the root are stored in public final
 * fields. Callers read these fields directly, and the holder keeps no other state.
 */
package com.valmeto.chat.databinding;

import com.valmeto.chat.R;

public final class ItemImageBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
     */
    private final android.widget.RelativeLayout rootView;

    public final androidx.appcompat.widget.AppCompatImageView imageviewReceive;

    public final androidx.appcompat.widget.AppCompatImageView imageviewSendImage;

    /**
     * This field is filled from the root view by a cast, never by findViewById, so it is always
     * identical to rootView.
     */
    public final android.widget.RelativeLayout layoutImageParent;

    public final android.widget.RelativeLayout layoutReceiveImage;

    public final android.widget.RelativeLayout layoutSendImage;

    /**
     * This progress bar and the next one are looked up under separate ids, progress_bar_receive
     * and progress_bar_send_image.
     */
    public final android.widget.ProgressBar progressBarReceive;

    public final android.widget.ProgressBar progressBarSendImage;

    /**
     * This RelativeLayout and tvSenderRetryImage are separate lookups. Either one missing fails
     * the whole bind.
     */
    public final android.widget.RelativeLayout rlSenderRetryImage;

    public final androidx.appcompat.widget.AppCompatTextView textviewForwardedIn;

    public final androidx.appcompat.widget.AppCompatTextView textviewForwardedOut;

    public final androidx.appcompat.widget.AppCompatTextView textviewReceiveTime;

    public final androidx.appcompat.widget.AppCompatTextView textviewSendImageTime;

    public final androidx.appcompat.widget.AppCompatTextView textviewSenderName;

    public final androidx.appcompat.widget.AppCompatTextView tvSenderRetryImage;

    /**
     * The constructor is private, so bind is the only way to build an instance. Every field is
     * therefore non-null, because bind returns only after all lookups succeed.
     */
    private ItemImageBinding(android.widget.RelativeLayout rootView,
            androidx.appcompat.widget.AppCompatImageView imageviewReceive,
            androidx.appcompat.widget.AppCompatImageView imageviewSendImage,
            android.widget.RelativeLayout layoutImageParent,
            android.widget.RelativeLayout layoutReceiveImage, android.widget.RelativeLayout layoutSendImage,
            android.widget.ProgressBar progressBarReceive,
            android.widget.ProgressBar progressBarSendImage,
            android.widget.RelativeLayout rlSenderRetryImage,
            androidx.appcompat.widget.AppCompatTextView textviewForwardedIn,
            androidx.appcompat.widget.AppCompatTextView textviewForwardedOut,
            androidx.appcompat.widget.AppCompatTextView textviewReceiveTime,
            androidx.appcompat.widget.AppCompatTextView textviewSendImageTime,
            androidx.appcompat.widget.AppCompatTextView textviewSenderName,
            androidx.appcompat.widget.AppCompatTextView tvSenderRetryImage) {
        this.rootView = rootView;
        this.imageviewReceive = imageviewReceive;
        this.imageviewSendImage = imageviewSendImage;
        this.layoutImageParent = layoutImageParent;
        this.layoutReceiveImage = layoutReceiveImage;
        this.layoutSendImage = layoutSendImage;
        this.progressBarReceive = progressBarReceive;
        this.progressBarSendImage = progressBarSendImage;
        this.rlSenderRetryImage = rlSenderRetryImage;
        this.textviewForwardedIn = textviewForwardedIn;
        this.textviewForwardedOut = textviewForwardedOut;
        this.textviewReceiveTime = textviewReceiveTime;
        this.textviewSendImageTime = textviewSendImageTime;
        this.textviewSenderName = textviewSenderName;
        this.tvSenderRetryImage = tvSenderRetryImage;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemImageBinding inflate(android.view.LayoutInflater inflater) {
        // This overload is a shortcut for inflating with no parent and no attachment. The root
        // then has no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static ItemImageBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When a parent is given, it only shapes the root's
        // layout parameters, and the addView below performs the attachment.
        android.view.View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field order sets the lookup order, so the first absent id in that order is the one reported,
     * even if later ones are also absent.
     */
    public static ItemImageBinding bind(android.view.View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            // Each lookup assigns id before calling findViewById. This is needed because the code
            // after the block reads id to name the failing view.
            id = R.id.imageview_receive;
            androidx.appcompat.widget.AppCompatImageView imageviewReceive = rootView.findViewById(id);
            if (imageviewReceive == null) {
                break missingId;
            }

            // For example, if imageview_receive exists but imageview_send_image does not, the
            // break happens here with id equal to R.id.imageview_send_image.
            id = R.id.imageview_send_image;
            androidx.appcompat.widget.AppCompatImageView imageviewSendImage = rootView.findViewById(id);
            if (imageviewSendImage == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after the two
            // image lookups and before the remaining eleven.
            android.widget.RelativeLayout layoutImageParent = (android.widget.RelativeLayout) rootView;

            id = R.id.layout_receive_image;
            // The generic findViewById result is cast to the declared type on assignment. A view
            // with this id of an incompatible class throws ClassCastException instead of breaking
            // out.
            android.widget.RelativeLayout layoutReceiveImage = rootView.findViewById(id);
            if (layoutReceiveImage == null) {
                break missingId;
            }

            id = R.id.layout_send_image;
            android.widget.RelativeLayout layoutSendImage = rootView.findViewById(id);
            if (layoutSendImage == null) {
                break missingId;
            }

            id = R.id.progress_bar_receive;
            android.widget.ProgressBar progressBarReceive = rootView.findViewById(id);
            if (progressBarReceive == null) {
                break missingId;
            }

            id = R.id.progress_bar_send_image;
            android.widget.ProgressBar progressBarSendImage = rootView.findViewById(id);
            if (progressBarSendImage == null) {
                break missingId;
            }

            // The retry container and its text view, tv_sender_retry_image, are looked up
            // separately. Either one being absent fails the bind.
            id = R.id.rl_sender_retry_image;
            android.widget.RelativeLayout rlSenderRetryImage = rootView.findViewById(id);
            if (rlSenderRetryImage == null) {
                break missingId;
            }

            id = R.id.textview_forwarded_in;
            androidx.appcompat.widget.AppCompatTextView textviewForwardedIn = rootView.findViewById(id);
            if (textviewForwardedIn == null) {
                break missingId;
            }

            id = R.id.textview_forwarded_out;
            androidx.appcompat.widget.AppCompatTextView textviewForwardedOut = rootView.findViewById(id);
            if (textviewForwardedOut == null) {
                break missingId;
            }

            id = R.id.textview_receive_time;
            androidx.appcompat.widget.AppCompatTextView textviewReceiveTime = rootView.findViewById(id);
            if (textviewReceiveTime == null) {
                break missingId;
            }

            id = R.id.textview_send_image_time;
            androidx.appcompat.widget.AppCompatTextView textviewSendImageTime = rootView.findViewById(id);
            if (textviewSendImageTime == null) {
                break missingId;
            }

            id = R.id.textview_sender_name;
            androidx.appcompat.widget.AppCompatTextView textviewSenderName = rootView.findViewById(id);
            if (textviewSenderName == null) {
                break missingId;
            }

            // This is the last of the 13 lookups. Passing it is the only way to reach the return.
            id = R.id.tv_sender_retry_image;
            androidx.appcompat.widget.AppCompatTextView tvSenderRetryImage = rootView.findViewById(id);
            if (tvSenderRetryImage == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so layoutImageParent and rootView
            // refer to the same view.
            return new ItemImageBinding((android.widget.RelativeLayout) rootView, imageviewReceive,
                    imageviewSendImage, layoutImageParent, layoutReceiveImage, layoutSendImage,
                    progressBarReceive, progressBarSendImage, rlSenderRetryImage, textviewForwardedIn,
                    textviewForwardedOut, textviewReceiveTime, textviewSendImageTime,
                    textviewSenderName, tvSenderRetryImage);
        }
        // The resource name comes from the root's Resources, so it is resolved against the same
        // package as the inflated layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
