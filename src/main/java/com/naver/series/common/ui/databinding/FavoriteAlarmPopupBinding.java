/*
 * Turns the popup layout into typed fields for nine child views: two message texts, OK and cancel
 * texts, an image, a nested RoundConstraintLayout and three plain views. inflate creates the
 * layout unattached, optionally adds it to the parent, and calls bind. bind looks up every id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Unlike some
 * other bindings, this one does not reuse the root as a container field.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public final class FavoriteAlarmPopupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may declare any view class for this id, but only View
   * methods are available without a cast.
   */
  public final View divider;

  /**
   * Also a plain View. Its lookup follows the same rules as every other child, so removing it from
   * the layout makes bind throw.
   */
  public final View favoriteGuideline;

  public final View favoritePopupBtnDivider;

  public final TextView favoritePopupCancel;

  public final ImageView favoritePopupCat;

  /**
   * Found by id under the root, so it is a nested layout and not the view returned by getRoot.
   */
  public final RoundConstraintLayout favoritePopupLayout;

  public final TextView favoritePopupMessage1;

  public final TextView favoritePopupMessage2;

  public final TextView favoritePopupOk;

  private FavoriteAlarmPopupBinding(ConstraintLayout rootView, View divider,
      View favoriteGuideline, View favoritePopupBtnDivider,
      TextView favoritePopupCancel, ImageView favoritePopupCat,
      RoundConstraintLayout favoritePopupLayout, TextView favoritePopupMessage1,
      TextView favoritePopupMessage2, TextView favoritePopupOk) {
    this.rootView = rootView;
    this.divider = divider;
    this.favoriteGuideline = favoriteGuideline;
    this.favoritePopupBtnDivider = favoritePopupBtnDivider;
    this.favoritePopupCancel = favoritePopupCancel;
    this.favoritePopupCat = favoritePopupCat;
    this.favoritePopupLayout = favoritePopupLayout;
    this.favoritePopupMessage1 = favoritePopupMessage1;
    this.favoritePopupMessage2 = favoritePopupMessage2;
    this.favoritePopupOk = favoritePopupOk;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FavoriteAlarmPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params because false is passed; the addView below
    // attaches the view when requested. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.favorite_alarm_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavoriteAlarmPopupBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If both favorite_popup_cat and favorite_popup_ok are missing,
    // only favorite_popup_cat is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite_guideline;
      View favoriteGuideline = ViewBindings.findChildViewById(rootView, id);
      if (favoriteGuideline == null) {
        break missingId;
      }

      id = R.id.favorite_popup_btn_divider;
      View favoritePopupBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (favoritePopupBtnDivider == null) {
        break missingId;
      }

      id = R.id.favorite_popup_cancel;
      TextView favoritePopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (favoritePopupCancel == null) {
        break missingId;
      }

      id = R.id.favorite_popup_cat;
      ImageView favoritePopupCat = ViewBindings.findChildViewById(rootView, id);
      if (favoritePopupCat == null) {
        break missingId;
      }

      id = R.id.favorite_popup_layout;
      RoundConstraintLayout favoritePopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritePopupLayout == null) {
        break missingId;
      }

      id = R.id.favorite_popup_message1;
      TextView favoritePopupMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (favoritePopupMessage1 == null) {
        break missingId;
      }

      id = R.id.favorite_popup_message2;
      TextView favoritePopupMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (favoritePopupMessage2 == null) {
        break missingId;
      }

      id = R.id.favorite_popup_ok;
      TextView favoritePopupOk = ViewBindings.findChildViewById(rootView, id);
      if (favoritePopupOk == null) {
        break missingId;
      }

      return new FavoriteAlarmPopupBinding((ConstraintLayout) rootView, divider, favoriteGuideline,
          favoritePopupBtnDivider, favoritePopupCancel, favoritePopupCat, favoritePopupLayout,
          favoritePopupMessage1, favoritePopupMessage2, favoritePopupOk);
    }
    // getResourceName yields "package:type/entry", so a missing favorite_popup_ok ends the message
    // with ":id/favorite_popup_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
