/*
 * Gives typed access to seven required child views of a ticket item layout, among them a
 * LinearLayout, a RoundImageView and two nested ConstraintLayouts. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks each child up in a fixed order
 * and only then calls the private constructor, so a constructed binding never holds a null view.
 * The first missing id ends the lookup and is reported by name in a NullPointerException.
 */
package com.naver.series.feature.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.ticket.R;

public final class MyTicketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as a LinearLayout, so a layout that changes detail_button to another view class makes
   * bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final LinearLayout detailButton;

  @NonNull
  public final RoundImageView imageviewMyTicketThumbnail;

  @NonNull
  public final ConstraintLayout layoutMyTicketCount;

  @NonNull
  public final TextView textviewMyTicketCount;

  @NonNull
  public final TextView textviewMyTicketDescription;

  @NonNull
  public final TextView textviewMyTicketTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  private MyTicketItemBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout detailButton,
      @NonNull RoundImageView imageviewMyTicketThumbnail,
      @NonNull ConstraintLayout layoutMyTicketCount, @NonNull TextView textviewMyTicketCount,
      @NonNull TextView textviewMyTicketDescription, @NonNull TextView textviewMyTicketTitle,
      @NonNull ConstraintLayout titleLayout) {
    this.root = root;
    this.detailButton = detailButton;
    this.imageviewMyTicketThumbnail = imageviewMyTicketThumbnail;
    this.layoutMyTicketCount = layoutMyTicketCount;
    this.textviewMyTicketCount = textviewMyTicketCount;
    this.textviewMyTicketDescription = textviewMyTicketDescription;
    this.textviewMyTicketTitle = textviewMyTicketTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches, because attaching
    // through it would return the parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.my_ticket_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with parent null and attachToParent true this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the constructor's parameter order; if both detail_button and title_layout
   * were missing, the message names detail_button because it is checked first.
   */
  @NonNull
  public static MyTicketItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.detail_button;
      LinearLayout detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.imageview_my_ticket_thumbnail;
      RoundImageView imageviewMyTicketThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMyTicketThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_count;
      ConstraintLayout layoutMyTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketCount == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_count;
      TextView textviewMyTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketCount == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_description;
      TextView textviewMyTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketDescription == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_title;
      TextView textviewMyTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check, so the item layout's top-level
      // element must stay a ConstraintLayout.
      return new MyTicketItemBinding((ConstraintLayout) rootView, detailButton,
          imageviewMyTicketThumbnail, layoutMyTicketCount, textviewMyTicketCount,
          textviewMyTicketDescription, textviewMyTicketTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
