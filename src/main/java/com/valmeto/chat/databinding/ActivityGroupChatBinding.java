/*
 * Binds the group chat screen's layout by inflating it, or by taking an existing root, and then
 * fetching thirty views by ID plus the root itself. The results go into final fields. The included
 * gif section is wrapped in its own nested binding instead of being stored as a raw view. Lookups
 * run in a fixed order and stop at the first absent view, which is named in a thrown
 * NullPointerException, so an instance is either complete or never created. The root appears
 * twice, as the private root returned by getRoot and as the public layoutParent.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valmeto.chat.R;
import com.valmeto.chat.recordaudio.RecordButton;
import com.valmeto.chat.recordaudio.RecordView;
import com.valmeto.chat.ui.attachment.view.MenuEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGroupChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the view with ID _view; because the field shares its name with the View type, an
     * ambiguous simple name View inside this class resolves to this field before the type.
     */
    @NonNull
    public final View View;

    @NonNull
    public final View bottomView;

    /**
     * MenuEditText is an app class; the typed lookup assigns to it, so a layout declaring a
     * different class here fails with ClassCastException instead of the missing-ID error.
     */
    @NonNull
    public final MenuEditText edittextMessage;

    @NonNull
    public final FloatingActionButton fabDown;

    @NonNull
    public final AppCompatImageView imageviewBack;

    @NonNull
    public final AppCompatImageView imageviewCancel;

    @NonNull
    public final AppCompatImageView imageviewPin;

    @NonNull
    public final CircleImageView imageviewProfile;

    @NonNull
    public final AppCompatImageView imageviewReplyContent;

    @NonNull
    public final AppCompatImageView imageviewSend;

    @NonNull
    public final AppCompatImageView ivCall;

    @NonNull
    public final AppCompatImageView ivVideoCall;

    /**
     * Typed as Toolbar here, while the forward screen's binding uses the same ID for an
     * AppBarLayout; findViewById does not check type, so the assignment is where a mismatch would
     * surface.
     */
    @NonNull
    public final Toolbar layoutAppBar;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutEnd;

    /**
     * Not a view but a nested binding over the included section; its children are reached through
     * this object's own fields.
     */
    @NonNull
    public final LayoutGifStrikersBinding layoutGif;

    @NonNull
    public final LinearLayout layoutGroupInfo;

    /**
     * The same object as the root view, exposed publicly; it comes from a cast, not from an ID
     * lookup.
     */
    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final LinearLayout layoutRemoveFromGroup;

    @NonNull
    public final RelativeLayout layoutReply;

    @NonNull
    public final LinearLayout layoutReplyMsg;

    @NonNull
    public final LinearLayout llChatCalls;

    @NonNull
    public final FrameLayout menuChatContainer;

    @NonNull
    public final RecordButton recordButton;

    @NonNull
    public final RecordView recordView;

    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final AppCompatTextView textviewCancel;

    @NonNull
    public final AppCompatTextView textviewName;

    @NonNull
    public final AppCompatTextView textviewReplyContent;

    @NonNull
    public final AppCompatTextView textviewStatus;

    @NonNull
    public final AppCompatTextView textviewUsername;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; parameters
     * follow the same order as the fields.
     */
    private ActivityGroupChatBinding(@NonNull RelativeLayout rootView, @NonNull View view,
            @NonNull View bottomView, @NonNull MenuEditText edittextMessage,
            @NonNull FloatingActionButton fabDown, @NonNull AppCompatImageView imageviewBack,
            @NonNull AppCompatImageView imageviewCancel, @NonNull AppCompatImageView imageviewPin,
            @NonNull CircleImageView imageviewProfile, @NonNull AppCompatImageView imageviewReplyContent,
            @NonNull AppCompatImageView imageviewSend, @NonNull AppCompatImageView ivCall,
            @NonNull AppCompatImageView ivVideoCall, @NonNull Toolbar layoutAppBar,
            @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutEnd,
            @NonNull LayoutGifStrikersBinding layoutGif, @NonNull LinearLayout layoutGroupInfo,
            @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutRemoveFromGroup,
            @NonNull RelativeLayout layoutReply, @NonNull LinearLayout layoutReplyMsg,
            @NonNull LinearLayout llChatCalls, @NonNull FrameLayout menuChatContainer,
            @NonNull RecordButton recordButton, @NonNull RecordView recordView,
            @NonNull RecyclerView rvChat, @NonNull AppCompatTextView textviewCancel,
            @NonNull AppCompatTextView textviewName, @NonNull AppCompatTextView textviewReplyContent,
            @NonNull AppCompatTextView textviewStatus, @NonNull AppCompatTextView textviewUsername) {
        this.rootView = rootView;
        // The lowercase parameter view is stored in the capitalized field View.
        this.View = view;
        this.bottomView = bottomView;
        this.edittextMessage = edittextMessage;
        this.fabDown = fabDown;
        this.imageviewBack = imageviewBack;
        this.imageviewCancel = imageviewCancel;
        this.imageviewPin = imageviewPin;
        this.imageviewProfile = imageviewProfile;
        this.imageviewReplyContent = imageviewReplyContent;
        this.imageviewSend = imageviewSend;
        this.ivCall = ivCall;
        this.ivVideoCall = ivVideoCall;
        this.layoutAppBar = layoutAppBar;
        this.layoutContent = layoutContent;
        this.layoutEnd = layoutEnd;
        this.layoutGif = layoutGif;
        this.layoutGroupInfo = layoutGroupInfo;
        this.layoutParent = layoutParent;
        this.layoutRemoveFromGroup = layoutRemoveFromGroup;
        this.layoutReply = layoutReply;
        this.layoutReplyMsg = layoutReplyMsg;
        this.llChatCalls = llChatCalls;
        this.menuChatContainer = menuChatContainer;
        this.recordButton = recordButton;
        this.recordView = recordView;
        this.rvChat = rvChat;
        this.textviewCancel = textviewCancel;
        this.textviewName = textviewName;
        this.textviewReplyContent = textviewReplyContent;
        this.textviewStatus = textviewStatus;
        this.textviewUsername = textviewUsername;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root cast to RelativeLayout in bind, the same object as layoutParent.
        return rootView;
    }

    @NonNull
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are ignored and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false and adds the view manually, so root is the layout's root and
        // not the parent; with true the parent would be returned and bind would search the
        // parent's tree.
        View root = inflater.inflate(R.layout.activity_group_chat, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupChatBinding bind(@NonNull View rootView) {
        // Tracks the ID of the last lookup tried, so the error path below can name the view that
        // failed.
        int id;
        // Every failed lookup breaks out of this block; the only normal exit is the return at its
        // end.
        missingId: {
            id = R.id._view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.edittext_message;
            MenuEditText edittextMessage = rootView.findViewById(id);
            if (edittextMessage == null) {
                break missingId;
            }

            id = R.id.fab_down;
            FloatingActionButton fabDown = rootView.findViewById(id);
            if (fabDown == null) {
                break missingId;
            }

            id = R.id.imageview_back;
            AppCompatImageView imageviewBack = rootView.findViewById(id);
            if (imageviewBack == null) {
                break missingId;
            }

            id = R.id.imageview_cancel;
            AppCompatImageView imageviewCancel = rootView.findViewById(id);
            if (imageviewCancel == null) {
                break missingId;
            }

            id = R.id.imageview_pin;
            AppCompatImageView imageviewPin = rootView.findViewById(id);
            if (imageviewPin == null) {
                break missingId;
            }

            id = R.id.imageview_profile;
            // CircleImageView comes from a library; as with every typed lookup, a different class
            // in the layout fails on assignment rather than on the null check.
            CircleImageView imageviewProfile = rootView.findViewById(id);
            if (imageviewProfile == null) {
                break missingId;
            }

            id = R.id.imageview_reply_content;
            AppCompatImageView imageviewReplyContent = rootView.findViewById(id);
            if (imageviewReplyContent == null) {
                break missingId;
            }

            id = R.id.imageview_send;
            AppCompatImageView imageviewSend = rootView.findViewById(id);
            if (imageviewSend == null) {
                break missingId;
            }

            id = R.id.iv_call;
            AppCompatImageView ivCall = rootView.findViewById(id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_video_call;
            AppCompatImageView ivVideoCall = rootView.findViewById(id);
            if (ivVideoCall == null) {
                break missingId;
            }

            id = R.id.layout_app_bar;
            Toolbar layoutAppBar = rootView.findViewById(id);
            if (layoutAppBar == null) {
                break missingId;
            }

            id = R.id.layout_content;
            RelativeLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_end;
            RelativeLayout layoutEnd = rootView.findViewById(id);
            if (layoutEnd == null) {
                break missingId;
            }

            id = R.id.layout_gif;
            // The include's root is fetched as a plain View and null-checked first, so the nested
            // bind below always receives a non-null view.
            View layoutGif = rootView.findViewById(id);
            if (layoutGif == null) {
                break missingId;
            }
            LayoutGifStrikersBinding binding_layoutGif = LayoutGifStrikersBinding.bind(layoutGif);

            id = R.id.layout_group_info;
            LinearLayout layoutGroupInfo = rootView.findViewById(id);
            if (layoutGroupInfo == null) {
                break missingId;
            }

            // No lookup is needed because the root itself serves as this field; the cast runs
            // before the remaining lookups, so a non-RelativeLayout root throws ClassCastException
            // here even if every later view exists.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.layout_remove_from_group;
            LinearLayout layoutRemoveFromGroup = rootView.findViewById(id);
            if (layoutRemoveFromGroup == null) {
                break missingId;
            }

            id = R.id.layout_reply;
            RelativeLayout layoutReply = rootView.findViewById(id);
            if (layoutReply == null) {
                break missingId;
            }

            id = R.id.layout_reply_msg;
            LinearLayout layoutReplyMsg = rootView.findViewById(id);
            if (layoutReplyMsg == null) {
                break missingId;
            }

            id = R.id.ll_chat_calls;
            LinearLayout llChatCalls = rootView.findViewById(id);
            if (llChatCalls == null) {
                break missingId;
            }

            id = R.id.menuChatContainer;
            FrameLayout menuChatContainer = rootView.findViewById(id);
            if (menuChatContainer == null) {
                break missingId;
            }

            id = R.id.record_button;
            // RecordButton and RecordView are app classes; a layout that declares another class
            // under these IDs throws ClassCastException on assignment instead of reaching the
            // missing-ID path.
            RecordButton recordButton = rootView.findViewById(id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.record_view;
            RecordView recordView = rootView.findViewById(id);
            if (recordView == null) {
                break missingId;
            }

            id = R.id.rv_chat;
            RecyclerView rvChat = rootView.findViewById(id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.textview_cancel;
            AppCompatTextView textviewCancel = rootView.findViewById(id);
            if (textviewCancel == null) {
                break missingId;
            }

            id = R.id.textview_name;
            AppCompatTextView textviewName = rootView.findViewById(id);
            if (textviewName == null) {
                break missingId;
            }

            id = R.id.textview_reply_content;
            AppCompatTextView textviewReplyContent = rootView.findViewById(id);
            if (textviewReplyContent == null) {
                break missingId;
            }

            id = R.id.textview_status;
            AppCompatTextView textviewStatus = rootView.findViewById(id);
            if (textviewStatus == null) {
                break missingId;
            }

            id = R.id.textview_username;
            AppCompatTextView textviewUsername = rootView.findViewById(id);
            if (textviewUsername == null) {
                break missingId;
            }

            // Repeats the cast made for layoutParent, so rootView and layoutParent end up holding
            // the same RelativeLayout.
            return new ActivityGroupChatBinding((RelativeLayout) rootView, view, bottomView,
                    edittextMessage, fabDown, imageviewBack, imageviewCancel, imageviewPin,
                    imageviewProfile, imageviewReplyContent, imageviewSend, ivCall, ivVideoCall,
                    layoutAppBar, layoutContent, layoutEnd, binding_layoutGif, layoutGroupInfo,
                    layoutParent, layoutRemoveFromGroup, layoutReply, layoutReplyMsg, llChatCalls,
                    menuChatContainer, recordButton, recordView, rvChat, textviewCancel,
                    textviewName, textviewReplyContent, textviewStatus, textviewUsername);
        }
        // Reached only through a break; for example, if rv_chat is absent, the first twenty-four
        // lookups succeed, the last five are never tried, and the message names rv_chat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
