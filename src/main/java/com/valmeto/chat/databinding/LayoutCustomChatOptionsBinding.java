/*
 * Gives typed access to the layout_custom_chat_options view tree, whose root is a LinearLayout.
 * Each inflate overload inflates that layout, optionally attaches it, and hands the root to bind.
 * bind resolves nineteen child views by id, none of them the root, and passes them along with the
 * cast root to the private constructor. A binding is built only when all nineteen are present, so
 * every public field is non-null. The class keeps no state beyond these final references.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class LayoutCustomChatOptionsBinding implements ViewBinding {
    /**
     * Exposed through getRoot() as a LinearLayout. bind casts the root to that type, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A descendant found by id, distinct from the LinearLayout root.
     */
    @NonNull
    public final CardView cvBackgroundAlertdialog;

    /**
     * layoutCopy and textviewCopy come from two separate ids, layout_copy and textview_copy, so
     * the container and its text are distinct view references. The same pairing holds for the
     * other options.
     */
    @NonNull
    public final LinearLayout layoutCopy;

    @NonNull
    public final LinearLayout layoutDelete;

    /**
     * Its text view uses the tv_ prefix (tvDeleteEveryone, id tv_delete_everyone) rather than
     * textview_, and the message-info pair does the same.
     */
    @NonNull
    public final LinearLayout layoutDeleteForEveryone;

    @NonNull
    public final LinearLayout layoutEdit;

    @NonNull
    public final LinearLayout layoutForward;

    @NonNull
    public final LinearLayout layoutMessageInfo;

    @NonNull
    public final LinearLayout layoutReply;

    @NonNull
    public final LinearLayout layoutReport;

    @NonNull
    public final AppCompatTextView textviewCopy;

    @NonNull
    public final AppCompatTextView textviewDelete;

    @NonNull
    public final AppCompatTextView textviewEdit;

    @NonNull
    public final AppCompatTextView textviewForward;

    @NonNull
    public final AppCompatTextView textviewReply;

    @NonNull
    public final AppCompatTextView textviewReport;

    @NonNull
    public final AppCompatTextView tvDeleteEveryone;

    @NonNull
    public final AppCompatTextView tvMessageInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout vSeparator;

    /**
     * Private; reached only from bind, with each child argument already checked for null.
     */
    private LayoutCustomChatOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvBackgroundAlertdialog, @NonNull LinearLayout layoutCopy,
            @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutDeleteForEveryone,
            @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutForward,
            @NonNull LinearLayout layoutMessageInfo, @NonNull LinearLayout layoutReply,
            @NonNull LinearLayout layoutReport, @NonNull AppCompatTextView textviewCopy,
            @NonNull AppCompatTextView textviewDelete, @NonNull AppCompatTextView textviewEdit,
            @NonNull AppCompatTextView textviewForward, @NonNull AppCompatTextView textviewReply,
            @NonNull AppCompatTextView textviewReport, @NonNull AppCompatTextView tvDeleteEveryone,
            @NonNull AppCompatTextView tvMessageInfo, @NonNull AppCompatTextView tvTitle,
            @NonNull LinearLayout vSeparator) {
        this.rootView = rootView;
        this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
        this.layoutCopy = layoutCopy;
        this.layoutDelete = layoutDelete;
        this.layoutDeleteForEveryone = layoutDeleteForEveryone;
        this.layoutEdit = layoutEdit;
        this.layoutForward = layoutForward;
        this.layoutMessageInfo = layoutMessageInfo;
        this.layoutReply = layoutReply;
        this.layoutReport = layoutReport;
        this.textviewCopy = textviewCopy;
        this.textviewDelete = textviewDelete;
        this.textviewEdit = textviewEdit;
        this.textviewForward = textviewForward;
        this.textviewReply = textviewReply;
        this.textviewReport = textviewReport;
        this.tvDeleteEveryone = tvDeleteEveryone;
        this.tvMessageInfo = tvMessageInfo;
        this.tvTitle = tvTitle;
        this.vSeparator = vSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the result is left unattached.
     */
    @NonNull
    public static LayoutCustomChatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomChatOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by the addView call that
        // follows, never by the inflater.
        View root = inflater.inflate(R.layout.layout_custom_chat_options, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomChatOptionsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block lets every failed lookup jump straight to the shared error path below
        // with id already set.
        missingId: {
            // Lookups run in this fixed order. If both layout_copy and tv_title were missing, only
            // layout_copy would be reported, since it is checked first.
            id = R.id.cv_background_alertdialog;
            CardView cvBackgroundAlertdialog = rootView.findViewById(id);
            if (cvBackgroundAlertdialog == null) {
                break missingId;
            }

            id = R.id.layout_copy;
            LinearLayout layoutCopy = rootView.findViewById(id);
            if (layoutCopy == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            LinearLayout layoutDelete = rootView.findViewById(id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layout_delete_for_everyone;
            LinearLayout layoutDeleteForEveryone = rootView.findViewById(id);
            if (layoutDeleteForEveryone == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            LinearLayout layoutEdit = rootView.findViewById(id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_forward;
            LinearLayout layoutForward = rootView.findViewById(id);
            if (layoutForward == null) {
                break missingId;
            }

            id = R.id.layout_message_info;
            LinearLayout layoutMessageInfo = rootView.findViewById(id);
            if (layoutMessageInfo == null) {
                break missingId;
            }

            id = R.id.layout_reply;
            LinearLayout layoutReply = rootView.findViewById(id);
            if (layoutReply == null) {
                break missingId;
            }

            id = R.id.layout_report;
            LinearLayout layoutReport = rootView.findViewById(id);
            if (layoutReport == null) {
                break missingId;
            }

            id = R.id.textview_copy;
            AppCompatTextView textviewCopy = rootView.findViewById(id);
            if (textviewCopy == null) {
                break missingId;
            }

            id = R.id.textview_delete;
            AppCompatTextView textviewDelete = rootView.findViewById(id);
            if (textviewDelete == null) {
                break missingId;
            }

            id = R.id.textview_edit;
            AppCompatTextView textviewEdit = rootView.findViewById(id);
            if (textviewEdit == null) {
                break missingId;
            }

            id = R.id.textview_forward;
            AppCompatTextView textviewForward = rootView.findViewById(id);
            if (textviewForward == null) {
                break missingId;
            }

            id = R.id.textview_reply;
            AppCompatTextView textviewReply = rootView.findViewById(id);
            if (textviewReply == null) {
                break missingId;
            }

            id = R.id.textview_report;
            AppCompatTextView textviewReport = rootView.findViewById(id);
            if (textviewReport == null) {
                break missingId;
            }

            id = R.id.tv_delete_everyone;
            AppCompatTextView tvDeleteEveryone = rootView.findViewById(id);
            if (tvDeleteEveryone == null) {
                break missingId;
            }

            id = R.id.tv_message_info;
            AppCompatTextView tvMessageInfo = rootView.findViewById(id);
            if (tvMessageInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_separator;
            // findViewById returns its result without a type check. If the view with id
            // v_separator were some other class, assigning it to a LinearLayout would throw
            // ClassCastException before the null check is reached.
            LinearLayout vSeparator = rootView.findViewById(id);
            if (vSeparator == null) {
                break missingId;
            }

            // The root cast is the last step, so a root that is not a LinearLayout fails here only
            // after all nineteen lookups have succeeded.
            return new LayoutCustomChatOptionsBinding((LinearLayout) rootView,
                    cvBackgroundAlertdialog, layoutCopy, layoutDelete, layoutDeleteForEveryone,
                    layoutEdit, layoutForward, layoutMessageInfo, layoutReply, layoutReport,
                    textviewCopy, textviewDelete, textviewEdit, textviewForward, textviewReply,
                    textviewReport, tvDeleteEveryone, tvMessageInfo, tvTitle, vSeparator);
        }
        // getResourceName gives the full resource name of the id that failed; for example,
        // layout_edit if every lookup before it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries that name appended to the fixed prefix, and no partly filled
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
