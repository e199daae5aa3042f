/*
 * Binds the my_ticket_detail_fragment layout, whose root is a ConstraintLayout, to fifteen typed
 * fields: seven layout containers (one of them a RoundConstraintLayout), a RecyclerView, an
 * ImageView and six TextViews. Instances come only from inflate, which always takes an explicit
 * parent argument, or from bind on a tree inflated elsewhere. bind checks all fifteen ids in a
 * fixed order. It throws NullPointerException naming the first absent one, so a returned instance
 * has every field set.
 */
package com.naver.series.feature.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.ticket.R;

public final class MyTicketDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundConstraintLayout, so the lookup for container_header casts to that class and
   * fails with ClassCastException if the view under that id is of another class.
   */
  @NonNull
  public final RoundConstraintLayout containerHeader;

  /**
   * This id and layout_my_ticket_empty are also bound by MyTicketActivityBinding. Each binding
   * resolves them only within its own root, so the fields here refer to views in this fragment's
   * tree.
   */
  @NonNull
  public final ImageView imageviewMyTicketEmpty;

  @NonNull
  public final ConstraintLayout layoutMyTicketDetailHeader;

  @NonNull
  public final ConstraintLayout layoutMyTicketEmpty;

  @NonNull
  public final ConstraintLayout layoutMyTicketEver;

  @NonNull
  public final ConstraintLayout layoutMyTicketFieldHeader;

  @NonNull
  public final ConstraintLayout layoutMyTicketLend;

  @NonNull
  public final RecyclerView recyclerviewMyTicketDetail;

  @NonNull
  public final TextView textViewBuyTicketCount;

  @NonNull
  public final TextView textViewLendTicketCount;

  @NonNull
  public final TextView textviewMyCookieAmount;

  @NonNull
  public final TextView textviewMyCookieList;

  @NonNull
  public final TextView textviewMyTicketItemLink;

  @NonNull
  public final TextView textviewMyTicketItemTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Parameters arrive in the order in which bind checks the ids. Five ConstraintLayout parameters
   * sit in a row, so a reordering in bind's final call would compile but put views in the wrong
   * fields.
   */
  private MyTicketDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout containerHeader, @NonNull ImageView imageviewMyTicketEmpty,
      @NonNull ConstraintLayout layoutMyTicketDetailHeader,
      @NonNull ConstraintLayout layoutMyTicketEmpty, @NonNull ConstraintLayout layoutMyTicketEver,
      @NonNull ConstraintLayout layoutMyTicketFieldHeader,
      @NonNull ConstraintLayout layoutMyTicketLend,
      @NonNull RecyclerView recyclerviewMyTicketDetail, @NonNull TextView textViewBuyTicketCount,
      @NonNull TextView textViewLendTicketCount, @NonNull TextView textviewMyCookieAmount,
      @NonNull TextView textviewMyCookieList, @NonNull TextView textviewMyTicketItemLink,
      @NonNull TextView textviewMyTicketItemTitle, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.imageviewMyTicketEmpty = imageviewMyTicketEmpty;
    this.layoutMyTicketDetailHeader = layoutMyTicketDetailHeader;
    this.layoutMyTicketEmpty = layoutMyTicketEmpty;
    this.layoutMyTicketEver = layoutMyTicketEver;
    this.layoutMyTicketFieldHeader = layoutMyTicketFieldHeader;
    this.layoutMyTicketLend = layoutMyTicketLend;
    this.recyclerviewMyTicketDetail = recyclerviewMyTicketDetail;
    this.textViewBuyTicketCount = textViewBuyTicketCount;
    this.textViewLendTicketCount = textViewLendTicketCount;
    this.textviewMyCookieAmount = textviewMyCookieAmount;
    this.textviewMyCookieList = textviewMyCookieList;
    this.textviewMyTicketItemLink = textviewMyTicketItemLink;
    this.textviewMyTicketItemTitle = textviewMyTicketItemTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MyTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root gets layout params resolved
    // against parent but stays detached, so the caller decides where it is added.
    View root = inflater.inflate(R.layout.my_ticket_detail_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if only layout_my_ticket_ever is absent, the four lookups before it succeed,
    // the fifth breaks, and the message names layout_my_ticket_ever. None of the later ids are
    // checked.
    missingId: {
      id = R.id.container_header;
      RoundConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.imageview_my_ticket_empty;
      ImageView imageviewMyTicketEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMyTicketEmpty == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_detail_header;
      ConstraintLayout layoutMyTicketDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketDetailHeader == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_empty;
      ConstraintLayout layoutMyTicketEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketEmpty == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_ever;
      ConstraintLayout layoutMyTicketEver = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketEver == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_field_header;
      ConstraintLayout layoutMyTicketFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketFieldHeader == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_lend;
      ConstraintLayout layoutMyTicketLend = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketLend == null) {
        break missingId;
      }

      id = R.id.recyclerview_my_ticket_detail;
      RecyclerView recyclerviewMyTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMyTicketDetail == null) {
        break missingId;
      }

      id = R.id.text_view_buy_ticket_count;
      TextView textViewBuyTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyTicketCount == null) {
        break missingId;
      }

      id = R.id.text_view_lend_ticket_count;
      TextView textViewLendTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendTicketCount == null) {
        break missingId;
      }

      id = R.id.textview_my_cookie_amount;
      TextView textviewMyCookieAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyCookieAmount == null) {
        break missingId;
      }

      id = R.id.textview_my_cookie_list;
      TextView textviewMyCookieList = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyCookieList == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_item_link;
      TextView textviewMyTicketItemLink = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketItemLink == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_item_title;
      TextView textviewMyTicketItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketItemTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout matches the field type. It runs after all fifteen
      // lookups, so a root of the wrong type is reported only once every child id has been found.
      return new MyTicketDetailFragmentBinding((ConstraintLayout) rootView, containerHeader,
          imageviewMyTicketEmpty, layoutMyTicketDetailHeader, layoutMyTicketEmpty,
          layoutMyTicketEver, layoutMyTicketFieldHeader, layoutMyTicketLend, recyclerviewMyTicketDetail,
          textViewBuyTicketCount, textViewLendTicketCount, textviewMyCookieAmount,
          textviewMyCookieList, textviewMyTicketItemLink, textviewMyTicketItemTitle, titleLayout);
    }
    // getResourceName turns the failed id into its package:type/entry resource name. If the id had
    // no name in the resources, it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
