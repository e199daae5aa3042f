/*
 * Binds a layout whose root is itself a Material Chip with no child views, so the binding only
 * wraps and returns that root. The one-argument inflate delegates with no parent and no attaching,
 * which gives a detached Chip.
 */
package com.naver.series.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.naver.series.feature.search.R;

public final class SearchShortcutItemChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SearchShortcutItemChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchShortcutItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchShortcutItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_shortcut_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchShortcutItemChipBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id here, so the only checks are a non-null root and, through the
    // cast below, that the root is a Chip (otherwise ClassCastException).
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchShortcutItemChipBinding((Chip) rootView);
  }
}
