/*
 * Gives typed access to the views of a header with three count rows (usable, needed, deficient)
 * and one title TextView. Each row is a ConstraintLayout with a value TextView and a title
 * TextView. bind() resolves all ten children under a ConstraintLayout root in a fixed order and
 * hands them to the private constructor. Any id it cannot find stops the build with a
 * NullPointerException naming that id. Every field is final, so the views stay fixed once bound.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class CookieChargeHeaderBinding implements ViewBinding {
  /**
   * The View passed to bind(), cast to ConstraintLayout; getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the deficient row. The row's value and title TextViews are looked up directly
   * from the root, not through this container.
   */
  @NonNull
  public final ConstraintLayout layoutDeficientPassCount;

  @NonNull
  public final ConstraintLayout layoutNeedPassCount;

  @NonNull
  public final ConstraintLayout layoutUsablePassCount;

  @NonNull
  public final TextView textviewDeficientPassCount;

  @NonNull
  public final TextView textviewDeficientPassCountTitle;

  @NonNull
  public final TextView textviewNeedPassCount;

  @NonNull
  public final TextView textviewNeedPassCountTitle;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewUsablePassCount;

  @NonNull
  public final TextView textviewUsablePassCountTitle;

  /**
   * Private; bind() is its only caller and passes it only non-null views.
   */
  private CookieChargeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDeficientPassCount,
      @NonNull ConstraintLayout layoutNeedPassCount,
      @NonNull ConstraintLayout layoutUsablePassCount, @NonNull TextView textviewDeficientPassCount,
      @NonNull TextView textviewDeficientPassCountTitle,
      @NonNull TextView textviewNeedPassCount, @NonNull TextView textviewNeedPassCountTitle,
      @NonNull TextView textviewTitle, @NonNull TextView textviewUsablePassCount,
      @NonNull TextView textviewUsablePassCountTitle) {
    this.rootView = rootView;
    this.layoutDeficientPassCount = layoutDeficientPassCount;
    this.layoutNeedPassCount = layoutNeedPassCount;
    this.layoutUsablePassCount = layoutUsablePassCount;
    this.textviewDeficientPassCount = textviewDeficientPassCount;
    this.textviewDeficientPassCountTitle = textviewDeficientPassCountTitle;
    this.textviewNeedPassCount = textviewNeedPassCount;
    this.textviewNeedPassCountTitle = textviewNeedPassCountTitle;
    this.textviewTitle = textviewTitle;
    this.textviewUsablePassCount = textviewUsablePassCount;
    this.textviewUsablePassCountTitle = textviewUsablePassCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout, or the final cast throws ClassCastException. That
   * cast runs only after all ten lookups succeed, so a missing child is reported before a wrong
   * root type.
   */
  @NonNull
  public static CookieChargeHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. The order matters only for which id is
      // reported when several are missing.
      id = R.id.layout_deficient_pass_count;
      ConstraintLayout layoutDeficientPassCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeficientPassCount == null) {
        break missingId;
      }

      id = R.id.layout_need_pass_count;
      ConstraintLayout layoutNeedPassCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedPassCount == null) {
        break missingId;
      }

      id = R.id.layout_usable_pass_count;
      ConstraintLayout layoutUsablePassCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsablePassCount == null) {
        break missingId;
      }

      id = R.id.textview_deficient_pass_count;
      TextView textviewDeficientPassCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeficientPassCount == null) {
        break missingId;
      }

      id = R.id.textview_deficient_pass_count_title;
      TextView textviewDeficientPassCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeficientPassCountTitle == null) {
        break missingId;
      }

      id = R.id.textview_need_pass_count;
      TextView textviewNeedPassCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewNeedPassCount == null) {
        break missingId;
      }

      id = R.id.textview_need_pass_count_title;
      TextView textviewNeedPassCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewNeedPassCountTitle == null) {
        break missingId;
      }

      // textview_title is the header's own title, separate from the three row title labels.
      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_usable_pass_count;
      TextView textviewUsablePassCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewUsablePassCount == null) {
        break missingId;
      }

      id = R.id.textview_usable_pass_count_title;
      TextView textviewUsablePassCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewUsablePassCountTitle == null) {
        break missingId;
      }

      return new CookieChargeHeaderBinding((ConstraintLayout) rootView, layoutDeficientPassCount,
          layoutNeedPassCount, layoutUsablePassCount, textviewDeficientPassCount,
          textviewDeficientPassCountTitle, textviewNeedPassCount, textviewNeedPassCountTitle,
          textviewTitle, textviewUsablePassCount, textviewUsablePassCountTitle);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if both
    // textview_need_pass_count and textview_title are absent, the message names
    // textview_need_pass_count because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
