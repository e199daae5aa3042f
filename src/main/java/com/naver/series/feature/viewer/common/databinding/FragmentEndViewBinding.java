/*
 * Wraps the end-view fragment layout, whose root view is itself an EndViewRecyclerView, so no
 * child lookups are needed. bind casts that root and stores the same object as both the root and
 * endView. inflate inflates without attaching, optionally adds the root to parent, and then binds
 * it.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.series.feature.viewer.common.R;
import com.naver.series.feature.viewer.common.view.EndViewRecyclerView;

public final class FragmentEndViewBinding implements ViewBinding {
  @NonNull
  private final EndViewRecyclerView rootView;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final EndViewRecyclerView endView;

  private FragmentEndViewBinding(@NonNull EndViewRecyclerView rootView,
      @NonNull EndViewRecyclerView endView) {
    this.rootView = rootView;
    this.endView = endView;
  }

  @Override
  @NonNull
  public EndViewRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndViewBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check a binding holding null fields could
    // be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EndViewRecyclerView endView = (EndViewRecyclerView) rootView;

    return new FragmentEndViewBinding((EndViewRecyclerView) rootView, endView);
  }
}
