/*
 * Gives typed access to the layout_gif_strikers view tree: a RelativeLayout root with six required
 * children. These are two image views, a nested RelativeLayout, a ProgressBar, a RecyclerView and
 * a text view. The inflate overloads inflate that layout and pass its root to bind. bind finds the
 * children by id, throws on the first one missing, and otherwise builds the binding through the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class LayoutGifStrikersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Spelled the same way as the id bind looks up, R.id.iamgeview_search_gif.
     */
    @NonNull
    public final AppCompatImageView iamgeviewSearchGif;

    @NonNull
    public final AppCompatImageView imageviewGif;

    /**
     * Named to match the id layout_bottom_git_stickers.
     */
    @NonNull
    public final RelativeLayout layoutBottomGitStickers;

    /**
     * Looked up by R.id.progress_bar. LayoutProgressBinding uses R.id.progressBar, a different id,
     * so the two lookups do not find each other's views.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only the reference is held; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerviewGif;

    @NonNull
    public final AppCompatTextView textviewNoInternetGifStickers;

    private LayoutGifStrikersBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView iamgeviewSearchGif, @NonNull AppCompatImageView imageviewGif,
            @NonNull RelativeLayout layoutBottomGitStickers, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerviewGif,
            @NonNull AppCompatTextView textviewNoInternetGifStickers) {
        this.rootView = rootView;
        this.iamgeviewSearchGif = iamgeviewSearchGif;
        this.imageviewGif = imageviewGif;
        this.layoutBottomGitStickers = layoutBottomGitStickers;
        this.progressBar = progressBar;
        this.recyclerviewGif = recyclerviewGif;
        this.textviewNoInternetGifStickers = textviewNoInternetGifStickers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGifStrikersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to the inflated root, and it must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static LayoutGifStrikersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_gif_strikers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGifStrikersBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run top to bottom, and the first null breaks out with id naming that view.
        missingId: {
            id = R.id.iamgeview_search_gif;
            AppCompatImageView iamgeviewSearchGif = rootView.findViewById(id);
            if (iamgeviewSearchGif == null) {
                break missingId;
            }

            id = R.id.imageview_gif;
            AppCompatImageView imageviewGif = rootView.findViewById(id);
            if (imageviewGif == null) {
                break missingId;
            }

            id = R.id.layout_bottom_git_stickers;
            RelativeLayout layoutBottomGitStickers = rootView.findViewById(id);
            if (layoutBottomGitStickers == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerview_gif;
            RecyclerView recyclerviewGif = rootView.findViewById(id);
            if (recyclerviewGif == null) {
                break missingId;
            }

            id = R.id.textview_no_internet_gif_stickers;
            AppCompatTextView textviewNoInternetGifStickers = rootView.findViewById(id);
            if (textviewNoInternetGifStickers == null) {
                break missingId;
            }

            // The root is cast only after all six children are found; a root of another type
            // throws ClassCastException here.
            return new LayoutGifStrikersBinding((RelativeLayout) rootView, iamgeviewSearchGif,
                    imageviewGif, layoutBottomGitStickers, progressBar, recyclerviewGif,
                    textviewNoInternetGifStickers);
        }
        // For example, if progress_bar is missing, the message names it even when recyclerview_gif
        // is missing as well, because progress_bar is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
