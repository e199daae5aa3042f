/*
 * Wraps a layout whose only element is a ComposeView, so the binding is a typed handle on that one
 * view. Both inflate overloads end in bind, which casts the root instead of searching its
 * children.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.naver.series.common.ui.R;

public final class ItemTileComponentBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public static ItemTileComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTileComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tile_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  private ItemTileComponentBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public static ItemTileComponentBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail first, so null is checked explicitly. A root that is not
    // a ComposeView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    // rootView and composeView end up as the same object.
    return new ItemTileComponentBinding((ComposeView) rootView, composeView);
  }
}
