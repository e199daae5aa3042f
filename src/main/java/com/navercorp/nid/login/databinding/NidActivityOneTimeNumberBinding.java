/*
 * Inflates the one-time number layout and exposes its seven required views as final fields. Both
 * inflate overloads finish in bind, which resolves the views by id from the close button through
 * to the last layout. bind throws on the first view it cannot find, so every returned binding has
 * all its views.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;

/**
 * Binds nid_activity_one_time_number. One-time login number screen: the number, its countdown and the close/help buttons.
 */
public final class NidActivityOneTimeNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final TextView oneTimeNumberText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout nonNaverAppLayout;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private NidActivityOneTimeNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView helpButton, @NonNull TextView oneTimeNumberText, @NonNull TextView timeText, @NonNull ProgressBar progressBar, @NonNull TextView descriptionText, @NonNull LinearLayout nonNaverAppLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.oneTimeNumberText = oneTimeNumberText;
    this.timeText = timeText;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.nonNaverAppLayout = nonNaverAppLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The layout's root LinearLayout, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static NidActivityOneTimeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unapplied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivityOneTimeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's top view, which bind requires. The parent only
    // builds layout params, and the manual addView does the attaching.
    View root = inflater.inflate(R.layout.nid_activity_one_time_number, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidActivityOneTimeNumberBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out lets the error report exactly which
    // view was missing.
    missingId: {
      id = R.id.nid_otn_close;
      // Matches the id among the root's descendants only.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nid_otn_help;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.nid_otn_number;
      TextView oneTimeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeNumberText == null) {
        break missingId;
      }

      id = R.id.nid_otn_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.nid_otn_progress;
      // A view of another class under this id fails the cast on assignment with
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.nid_otn_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.nid_otn_non_naver_app;
      LinearLayout nonNaverAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonNaverAppLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root.
      return new NidActivityOneTimeNumberBinding((LinearLayout) rootView, closeButton, helpButton, oneTimeNumberText, timeText, progressBar, descriptionText, nonNaverAppLayout);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, for example ending in
    // "id/nid_otn_time" when the time text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
