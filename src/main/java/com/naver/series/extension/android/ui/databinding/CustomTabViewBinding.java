/*
 * Holds the three child views of the custom_tab_view layout under its FrameLayout root. Both
 * inflate overloads end in bind, which looks up each child by id and either returns a filled
 * binding or throws. Fields are final, so a binding never changes after bind builds it.
 */
package com.naver.series.extension.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.naver.series.extension.android.ui.R;

/**
 * Binds R.layout.custom_tab_view. The constructor is private and only bind calls it, so every
 * public field is non-null once an instance exists.
 */
public final class CustomTabViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final View newDot;

  @NonNull
  public final TextView text;

  private CustomTabViewBinding(@NonNull FrameLayout rootView, @NonNull View indicator, @NonNull View newDot, @NonNull TextView text) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.newDot = newDot;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand only when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one shared error path, and id still holds the id being
    // tried, so the message names the first missing child.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.new_dot;
      View newDot = ViewBindings.findChildViewById(rootView, id);
      if (newDot == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another view type throws
      // ClassCastException here.
      return new CustomTabViewBinding((FrameLayout) rootView, indicator, newDot, text);
    }
    // getResourceName turns the numeric id back into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
