/*
 * Binds the media screen layout, which combines an app bar, toolbar, name label, tab strip and
 * ViewPager. inflate creates the tree without attaching it, optionally adds it to the parent, then
 * hands the root to bind. bind checks the five looked-up children in order and throws for the
 * first one absent. layoutParent is not looked up, because it is the ConstraintLayout root itself.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valmeto.chat.R;

public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TabLayout tabMedia;

  @NonNull
  public final AppCompatTextView textviewName;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout layoutParent,
      @NonNull TabLayout tabMedia, @NonNull AppCompatTextView textviewName,
      @NonNull Toolbar toolBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutParent = layoutParent;
    this.tabMedia = tabMedia;
    this.textviewName = textviewName;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits this block early and jumps to the throw, leaving id set to the missing
    // view's ID.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root doubles as layoutParent; because this step does not assign id, a missing view is
      // never misreported as the root.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.tab_media;
      TabLayout tabMedia = rootView.findViewById(id);
      if (tabMedia == null) {
        break missingId;
      }

      id = R.id.textview_name;
      AppCompatTextView textviewName = rootView.findViewById(id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Bound as the support-library ViewPager, so the layout must declare that class at this ID
      // or the assignment fails with ClassCastException.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new ActivityMediaBinding((ConstraintLayout) rootView, appBarLayout, layoutParent,
          tabMedia, textviewName, toolBar, viewPager);
    }
    // The numeric id is turned into its resource name so the error points at the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
