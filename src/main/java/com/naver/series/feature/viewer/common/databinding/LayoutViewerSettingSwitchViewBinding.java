/*
 * Gives typed access to a settings switch row: a checkbox, a new-dot image and a title under a
 * ConstraintLayout root. inflate builds the row, optionally attaches it to a parent and passes it
 * to bind. bind finds the three children by id and throws an exception naming the first one
 * missing.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

/**
 * Each call to inflate creates a new view tree, so repeated rows each get their own binding with
 * separate references.
 */
public final class LayoutViewerSettingSwitchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageviewNewDot;

  @NonNull
  public final TextView title;

  private LayoutViewerSettingSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView imageviewNewDot, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageviewNewDot = imageviewNewDot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false. A null parent with attachToParent
   * true fails at the addView call.
   */
  @NonNull
  public static LayoutViewerSettingSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with false applies the parent's layout params without
    // attaching the view. The explicit addView then attaches it, and bind always receives the new
    // root.
    View root = inflater.inflate(R.layout.layout_viewer_setting_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order checkbox, imageview_new_dot, title. The exception names the first
   * id that is absent in that order.
   */
  @NonNull
  public static LayoutViewerSettingSwitchViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageview_new_dot;
      ImageView imageviewNewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNewDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout causes a ClassCastException here.
      return new LayoutViewerSettingSwitchViewBinding((ConstraintLayout) rootView, checkbox,
          imageviewNewDot, title);
    }
    // id holds the id that broke the block, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
