/*
 * Gives typed access to the views of an event package group, built only by bind from an existing
 * view; ChargeCookieActivityBinding calls bind on its promotion_list child. bind looks up eleven
 * child ids in a fixed order and stops at the first missing one, throwing NullPointerException
 * that names it. Otherwise it casts the root to ConstraintLayout and passes every view to the
 * private constructor.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class CookieChargeEventPackageGroupBinding implements ViewBinding {
  /**
   * The view handed to bind, after the cast to ConstraintLayout; a root of any other class fails
   * that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView graphic;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final TextView guideDescription;

  @NonNull
  public final ComposeView guideDetailComposeView;

  @NonNull
  public final ConstraintLayout guideHeader;

  @NonNull
  public final ImageView guideMore;

  @NonNull
  public final ConstraintLayout innerItem;

  /**
   * The list of event packages; it is found like the other views, and this class does nothing else
   * with it.
   */
  @NonNull
  public final RecyclerView recyclerviewEventPackage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once all eleven views have been found.
   */
  private CookieChargeEventPackageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView graphic,
      @NonNull ConstraintLayout guideLayout, @NonNull TextView guideDescription,
      @NonNull ComposeView guideDetailComposeView, @NonNull ConstraintLayout guideHeader,
      @NonNull ImageView guideMore, @NonNull ConstraintLayout innerItem,
      @NonNull RecyclerView recyclerviewEventPackage, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.graphic = graphic;
    this.guideLayout = guideLayout;
    this.guideDescription = guideDescription;
    this.guideDetailComposeView = guideDetailComposeView;
    this.guideHeader = guideHeader;
    this.guideMore = guideMore;
    this.innerItem = innerItem;
    this.recyclerviewEventPackage = recyclerviewEventPackage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieChargeEventPackageGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Several field names differ from their ids: card is stored as cardLayout, guide as
      // guideLayout, and recyclerview_event_package as recyclerviewEventPackage.
      id = R.id.card;
      // The generic result of findChildViewById is cast at this assignment, so a child under id
      // card that is not a ConstraintLayout throws ClassCastException instead of the missing-id
      // error.
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.graphic;
      ImageView graphic = ViewBindings.findChildViewById(rootView, id);
      if (graphic == null) {
        break missingId;
      }

      id = R.id.guide;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guide_description;
      TextView guideDescription = ViewBindings.findChildViewById(rootView, id);
      if (guideDescription == null) {
        break missingId;
      }

      // Retrieved as a plain ComposeView; this binding sets no content on it.
      id = R.id.guide_detail_compose_view;
      ComposeView guideDetailComposeView = ViewBindings.findChildViewById(rootView, id);
      if (guideDetailComposeView == null) {
        break missingId;
      }

      id = R.id.guide_header;
      ConstraintLayout guideHeader = ViewBindings.findChildViewById(rootView, id);
      if (guideHeader == null) {
        break missingId;
      }

      id = R.id.guide_more;
      ImageView guideMore = ViewBindings.findChildViewById(rootView, id);
      if (guideMore == null) {
        break missingId;
      }

      id = R.id.inner_item;
      ConstraintLayout innerItem = ViewBindings.findChildViewById(rootView, id);
      if (innerItem == null) {
        break missingId;
      }

      id = R.id.recyclerview_event_package;
      RecyclerView recyclerviewEventPackage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewEventPackage == null) {
        break missingId;
      }

      // The same subtitle and title ids are used in cookie_charge_event_package_group_item, but
      // this lookup only searches below the rootView passed in.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Four ConstraintLayouts, two ImageViews and three
      // TextViews share types, so a swap would compile but misplace views.
      return new CookieChargeEventPackageGroupBinding((ConstraintLayout) rootView, cardLayout,
          graphic, guideLayout, guideDescription, guideDetailComposeView, guideHeader, guideMore,
          innerItem, recyclerviewEventPackage, subtitle, title);
    }
    // At this point id holds the last id tried, which is the missing one; for instance, a missing
    // guide_more gives a message ending in id/guide_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
