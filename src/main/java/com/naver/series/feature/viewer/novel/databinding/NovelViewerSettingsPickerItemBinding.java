/*
 * Wraps a picker item layout whose root is itself a TextView with no child views. bind therefore
 * looks nothing up; it only checks for null and casts the root.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.series.feature.viewer.novel.R;

public final class NovelViewerSettingsPickerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NovelViewerSettingsPickerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the TextView gets no layout params from a container.
   */
  @NonNull
  public static NovelViewerSettingsPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelViewerSettingsPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item itself is returned. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.novel_viewer_settings_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelViewerSettingsPickerItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a TextView.
    return new NovelViewerSettingsPickerItemBinding((TextView) rootView);
  }
}
