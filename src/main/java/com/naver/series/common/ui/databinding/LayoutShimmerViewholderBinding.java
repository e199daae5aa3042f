/*
 * Inflates or binds a placeholder row whose two required children are CardViews with the IDs
 * thumbnail and title. inflate creates the view tree, optionally attaches it, and hands it to
 * bind. bind checks both IDs in order and throws, naming the first one missing. The root must be a
 * ConstraintLayout.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class LayoutShimmerViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Both children are typed as CardView; a different widget under these IDs fails with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final CardView title;

  private LayoutShimmerViewholderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView thumbnail, @NonNull CardView title) {
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutShimmerViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done separately, after
    // inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shimmer_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail;
      CardView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      CardView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after both lookups succeed; if both are missing, only thumbnail is reported
      // because it is checked first.
      return new LayoutShimmerViewholderBinding((ConstraintLayout) rootView, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
