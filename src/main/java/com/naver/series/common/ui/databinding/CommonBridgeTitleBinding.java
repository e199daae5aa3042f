/*
 * Wraps an already-inflated title layout: bind looks up a description text and a label text under
 * the given root and stores them, with that root, in a holder whose fields are final. No inflate
 * method exists here, so the caller must supply the root view.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class CommonBridgeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView labelView;

  private CommonBridgeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBridgeTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. If both
    // children are absent, the description is checked first and is the one reported.
    missingId: {
      id = R.id.text_description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast needs a ConstraintLayout root and throws
      // ClassCastException for any other root type.
      return new CommonBridgeTitleBinding((ConstraintLayout) rootView, descriptionView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
