/*
 * Binds a root ConstraintLayout to its single required child, a PaddingScalableTabLayout. There is
 * no inflate method, so the caller supplies an already-inflated root to bind. bind either returns
 * the binding or throws naming the missing tab layout id.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.feature.freebox.R;

public final class ItemGenreFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaddingScalableTabLayout subTabLayout;

  private ItemGenreFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaddingScalableTabLayout subTabLayout) {
    this.rootView = rootView;
    this.subTabLayout = subTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreFilterBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path can still read the id that was being looked up.
    int id;
    missingId: {
      // With only one required child, any failure in this method names sub_tab_layout.
      id = R.id.sub_tab_layout;
      PaddingScalableTabLayout subTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemGenreFilterBinding((ConstraintLayout) rootView, subTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
