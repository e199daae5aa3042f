/*
 * Holds typed references to the views of reward_event_push_layout, whose root is a FrameLayout.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id and, if
 * one is absent, throws with that id's resource name. All fields are final and set once in the
 * private constructor, so a built binding always holds all seven child views.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

/**
 * Binding of reward_event_push_layout: the push banner's cover, texts, start button and close
 * button.
 */
public final class RewardEventPushBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseEventPush;

  @NonNull
  public final ImageView imgBookCover;

  @NonNull
  public final LinearLayout layoutContentPush;

  @NonNull
  public final FrameLayout layoutStartButton;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtStartButton;

  @NonNull
  public final TextView txtTitle;

  private RewardEventPushBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseEventPush, @NonNull ImageView imgBookCover,
      @NonNull LinearLayout layoutContentPush, @NonNull FrameLayout layoutStartButton,
      @NonNull TextView txtDescription, @NonNull TextView txtStartButton,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCloseEventPush = btnCloseEventPush;
    this.imgBookCover = imgBookCover;
    this.layoutContentPush = layoutContentPush;
    this.layoutStartButton = layoutStartButton;
    this.txtDescription = txtDescription;
    this.txtStartButton = txtStartButton;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardEventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent to create the root's layout params; attaching
    // is then done by hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.reward_event_push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardEventPushBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing and the code breaks out of this
    // labelled block, id still names the view that failed; lookup stops at the first missing one.
    missingId: {
      id = R.id.btnCloseEventPush;
      ImageView btnCloseEventPush = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseEventPush == null) {
        break missingId;
      }

      id = R.id.imgBookCover;
      ImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.layoutContentPush;
      LinearLayout layoutContentPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentPush == null) {
        break missingId;
      }

      id = R.id.layoutStartButton;
      FrameLayout layoutStartButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartButton == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtStartButton;
      TextView txtStartButton = ViewBindings.findChildViewById(rootView, id);
      if (txtStartButton == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all seven children were found.
      return new RewardEventPushBinding((FrameLayout) rootView, btnCloseEventPush, imgBookCover,
          layoutContentPush, layoutStartButton, txtDescription, txtStartButton, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
