/*
 * Binds the fragment_document layout, a ConstraintLayout root holding rv_documents and
 * textview_no_documents. inflate creates the view tree and delegates to bind. bind looks up both
 * children by id and stops at the first one that is absent, throwing a NullPointerException with
 * its resource name. Otherwise it wraps the views in an immutable holder whose getRoot returns the
 * root.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final AppCompatTextView textviewNoDocuments;

  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDocuments, @NonNull AppCompatTextView textviewNoDocuments) {
    this.rootView = rootView;
    this.rvDocuments = rvDocuments;
    this.textviewNoDocuments = textviewNoDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into LayoutParams until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      RecyclerView rvDocuments = rootView.findViewById(R.id.rv_documents);
      if (rvDocuments == null) {
        id = R.id.rv_documents;
        break missingId;
      }

      AppCompatTextView textviewNoDocuments = rootView.findViewById(R.id.textview_no_documents);
      if (textviewNoDocuments == null) {
        id = R.id.textview_no_documents;
        break missingId;
      }

      return new FragmentDocumentBinding((ConstraintLayout) rootView, rvDocuments,
          textviewNoDocuments);
    }
    // This line is reached only through break, so id always holds the first missing view's id. For
    // example, with rv_documents absent, textview_no_documents is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
