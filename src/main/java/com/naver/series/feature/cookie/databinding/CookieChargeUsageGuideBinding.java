/*
 * Binds the views of a usage guide block with a ConstraintLayout root: a guide heading, two
 * description TextViews and an agreement row (a ConstraintLayout container plus its TextView).
 * bind() finds the five children by id in order and throws on the first that is absent. Otherwise
 * it wraps them with the root in a holder whose fields are all final.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class CookieChargeUsageGuideBinding implements ViewBinding {
  /**
   * The bound root, cast from the View given to bind().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Agreement row container. textviewUseAgree is looked up separately from the root, not from
   * inside this layout.
   */
  @NonNull
  public final ConstraintLayout layoutUseAgree;

  @NonNull
  public final TextView textviewUseAgree;

  @NonNull
  public final TextView textviewUseGuide;

  @NonNull
  public final TextView textviewUseGuideDescription1;

  @NonNull
  public final TextView textviewUseGuideDescription2;

  private CookieChargeUsageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutUseAgree, @NonNull TextView textviewUseAgree,
      @NonNull TextView textviewUseGuide, @NonNull TextView textviewUseGuideDescription1,
      @NonNull TextView textviewUseGuideDescription2) {
    this.rootView = rootView;
    this.layoutUseAgree = layoutUseAgree;
    this.textviewUseAgree = textviewUseAgree;
    this.textviewUseGuide = textviewUseGuide;
    this.textviewUseGuideDescription1 = textviewUseGuideDescription1;
    this.textviewUseGuideDescription2 = textviewUseGuideDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout with all five ids among its descendants. A
   * missing id throws NullPointerException. A wrong root type throws ClassCastException at the
   * cast, which runs after all lookups.
   */
  @NonNull
  public static CookieChargeUsageGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.layout_use_agree;
      ConstraintLayout layoutUseAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseAgree == null) {
        break missingId;
      }

      id = R.id.textview_use_agree;
      TextView textviewUseAgree = ViewBindings.findChildViewById(rootView, id);
      if (textviewUseAgree == null) {
        break missingId;
      }

      id = R.id.textview_use_guide;
      TextView textviewUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (textviewUseGuide == null) {
        break missingId;
      }

      id = R.id.textview_use_guide_description_1;
      TextView textviewUseGuideDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewUseGuideDescription1 == null) {
        break missingId;
      }

      id = R.id.textview_use_guide_description_2;
      TextView textviewUseGuideDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewUseGuideDescription2 == null) {
        break missingId;
      }

      return new CookieChargeUsageGuideBinding((ConstraintLayout) rootView, layoutUseAgree,
          textviewUseAgree, textviewUseGuide, textviewUseGuideDescription1,
          textviewUseGuideDescription2);
    }
    // Example: a layout lacking only textview_use_guide_description_2 passes four checks, breaks
    // at the fifth, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
