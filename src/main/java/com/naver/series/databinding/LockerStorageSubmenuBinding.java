/*
 * Holds typed references to the views of the locker storage sub-menu layout, which has no binding
 * expressions. bind looks up the round layout and the tab layout by id, and it throws on the first
 * one it cannot find. The root view itself serves as both the root and the container layout, so
 * these two fields refer to the same view. This binding is also nested inside other screens'
 * bindings as their sub-menu.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public final class LockerStorageSubmenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final PaddingScalableTabLayout subTabLayout;

  private LockerStorageSubmenuBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundConstraintLayout roundLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull PaddingScalableTabLayout subTabLayout) {
    this.rootLayout = rootLayout;
    this.roundLayout = roundLayout;
    this.containerLayout = containerLayout;
    this.subTabLayout = subTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LockerStorageSubmenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // The round layout is checked first, so if both children are missing, the error names this
      // id.
      id = R.id.roundConstraintLayout;
      RoundConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      // The container is the root view itself, found without any lookup, so this step cannot fail
      // by a missing id. It fails only by a cast error if the root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.sub_tab_layout;
      PaddingScalableTabLayout subTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayout == null) {
        break missingId;
      }

      // rootLayout and containerLayout receive the same cast of rootView, so getRoot() and
      // containerLayout return one object.
      return new LockerStorageSubmenuBinding((ConstraintLayout) rootView, roundLayout,
          containerLayout, subTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
