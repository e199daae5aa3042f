/*
 * Binds a layout whose root view is itself a single TextView, so there are no children to look up.
 * inflate builds the view and bind wraps it, with text and getRoot referring to the same object.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.series.feature.freebox.R;

public final class ItemFreeBoxFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemFreeBoxFooterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeBoxFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build layout params from
    // the parent. The view is then added by hand only when asked, which needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.item_free_box_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeBoxFooterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it is cast and reused as text. A root that is not a TextView
    // throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new ItemFreeBoxFooterBinding((TextView) rootView, text);
  }
}
