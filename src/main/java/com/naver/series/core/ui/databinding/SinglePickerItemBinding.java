/*
 * View binding for the single_picker_item layout: a FrameLayout root holding one required text
 * view, item_text, with the same inflate-then-bind flow as the dialog binding.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.naver.series.core.ui.R;

/**
 * Binds R.layout.single_picker_item. The constructor is private and only bind calls it, so every
 * public field is non-null once an instance exists.
 */
public final class SinglePickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemText;

  private SinglePickerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached. The explicit addView below
    // attaches it when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.single_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePickerItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing item_text breaks out to the throw, whose message carries the resource name from
    // getResourceName.
    missingId: {
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, matching getRoot's return type.
      return new SinglePickerItemBinding((FrameLayout) rootView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
