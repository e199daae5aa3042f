/*
 * Inflates and binds a dialog layout that contains two included sub-layouts. inflate creates the
 * view tree, optionally attaches it to a parent, and passes the root to bind. bind looks up 15
 * child views by ID in order; for the two included views it calls their own binding classes' bind,
 * which check those layouts' inner IDs. The first missing ID, at either level, aborts with an
 * exception, and the outer binding is built only after every check has passed. Callers reach the
 * included layouts' children through the nested binding fields.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class LayoutPurchaseTypeChooseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A nested binding, not a raw view, so the card's inner button is reachable as
   * buttonRewardedAdvertisement.button.
   */
  @NonNull
  public final LayoutPurchaseRewardedAdvertisementButtonBinding buttonRewardedAdvertisement;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutPurchaseBuy;

  @NonNull
  public final ConstraintLayout layoutPurchaseLend;

  @NonNull
  public final TextView purchaseBuy;

  @NonNull
  public final TextView purchaseBuyPrice;

  @NonNull
  public final ConstraintLayout purchaseContainer;

  /**
   * Also a nested binding; its root is the included view found under R.id.purchase_discount, and
   * its own fields give access to the discount row's icons and texts.
   */
  @NonNull
  public final LayoutPurchaseCookieDiscountBinding purchaseDiscount;

  @NonNull
  public final ConstraintLayout purchaseHeader;

  @NonNull
  public final TextView purchaseLend;

  @NonNull
  public final TextView purchaseLendPrice;

  @NonNull
  public final TextView textviewCaption;

  @NonNull
  public final TextView textviewCookieCount;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewTitleDescription;

  /**
   * Private; bind must pass the nested bindings in the positions of the two binding-typed
   * parameters, and the many same-typed views in the same order as the fields.
   */
  private LayoutPurchaseTypeChooseDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LayoutPurchaseRewardedAdvertisementButtonBinding buttonRewardedAdvertisement,
      @NonNull View divider, @NonNull ConstraintLayout layoutPurchaseBuy,
      @NonNull ConstraintLayout layoutPurchaseLend, @NonNull TextView purchaseBuy,
      @NonNull TextView purchaseBuyPrice, @NonNull ConstraintLayout purchaseContainer,
      @NonNull LayoutPurchaseCookieDiscountBinding purchaseDiscount,
      @NonNull ConstraintLayout purchaseHeader, @NonNull TextView purchaseLend,
      @NonNull TextView purchaseLendPrice, @NonNull TextView textviewCaption,
      @NonNull TextView textviewCookieCount, @NonNull TextView textviewTitle,
      @NonNull TextView textviewTitleDescription) {
    this.rootLayout = rootLayout;
    this.buttonRewardedAdvertisement = buttonRewardedAdvertisement;
    this.divider = divider;
    this.layoutPurchaseBuy = layoutPurchaseBuy;
    this.layoutPurchaseLend = layoutPurchaseLend;
    this.purchaseBuy = purchaseBuy;
    this.purchaseBuyPrice = purchaseBuyPrice;
    this.purchaseContainer = purchaseContainer;
    this.purchaseDiscount = purchaseDiscount;
    this.purchaseHeader = purchaseHeader;
    this.purchaseLend = purchaseLend;
    this.purchaseLendPrice = purchaseLendPrice;
    this.textviewCaption = textviewCaption;
    this.textviewCookieCount = textviewCookieCount;
    this.textviewTitle = textviewTitle;
    this.textviewTitleDescription = textviewTitleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static LayoutPurchaseTypeChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutPurchaseTypeChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. LayoutInflater then uses the
    // parent only to build the root's layout params, and attaching, if requested, happens on the
    // next line.
    View root = inflater.inflate(R.layout.layout_purchase_type_choose_dialog, parent, false);
    // The view is added to the parent before bind runs, so if bind throws, the parent has already
    // received the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 15 IDs; two of them (button_rewarded_advertisement and purchase_discount) are typed
   * as View and then handed to their own binding classes.
   */
  @NonNull
  public static LayoutPurchaseTypeChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_rewarded_advertisement;
      // Found as a plain View because the included root's exact type is checked by the nested
      // bind, which casts it to MaterialCardView.
      View buttonRewardedAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewardedAdvertisement == null) {
        break missingId;
      }
      // The nested bind runs right away and throws its own exception if the card lacks its button;
      // in that case the outer id is never reported and the remaining outer lookups do not run.
      LayoutPurchaseRewardedAdvertisementButtonBinding binding_buttonRewardedAdvertisement = LayoutPurchaseRewardedAdvertisementButtonBinding.bind(buttonRewardedAdvertisement);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_purchase_buy;
      ConstraintLayout layoutPurchaseBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseBuy == null) {
        break missingId;
      }

      id = R.id.layout_purchase_lend;
      ConstraintLayout layoutPurchaseLend = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseLend == null) {
        break missingId;
      }

      id = R.id.purchase_buy;
      TextView purchaseBuy = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBuy == null) {
        break missingId;
      }

      id = R.id.purchase_buy_price;
      TextView purchaseBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBuyPrice == null) {
        break missingId;
      }

      id = R.id.purchase_container;
      ConstraintLayout purchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContainer == null) {
        break missingId;
      }

      id = R.id.purchase_discount;
      // Same included-view pattern: a null here reports purchase_discount, while a failure inside
      // the nested bind reports an ID from the discount layout instead.
      View purchaseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDiscount == null) {
        break missingId;
      }
      // Requires the included root to be a ConstraintLayout with all five of its children present;
      // otherwise the exception or cast failure comes from
      // LayoutPurchaseCookieDiscountBinding.bind.
      LayoutPurchaseCookieDiscountBinding binding_purchaseDiscount = LayoutPurchaseCookieDiscountBinding.bind(purchaseDiscount);

      id = R.id.purchase_header;
      ConstraintLayout purchaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHeader == null) {
        break missingId;
      }

      id = R.id.purchase_lend;
      TextView purchaseLend = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLend == null) {
        break missingId;
      }

      id = R.id.purchase_lend_price;
      TextView purchaseLendPrice = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLendPrice == null) {
        break missingId;
      }

      id = R.id.textview_caption;
      TextView textviewCaption = ViewBindings.findChildViewById(rootView, id);
      if (textviewCaption == null) {
        break missingId;
      }

      id = R.id.textview_cookie_count;
      TextView textviewCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCookieCount == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_title_description;
      TextView textviewTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleDescription == null) {
        break missingId;
      }

      // Reached only after all 15 outer lookups and both nested binds have succeeded; a root that
      // is not a ConstraintLayout fails the cast here.
      return new LayoutPurchaseTypeChooseDialogBinding((ConstraintLayout) rootView,
          binding_buttonRewardedAdvertisement, divider, layoutPurchaseBuy, layoutPurchaseLend,
          purchaseBuy, purchaseBuyPrice, purchaseContainer, binding_purchaseDiscount,
          purchaseHeader, purchaseLend, purchaseLendPrice, textviewCaption, textviewCookieCount,
          textviewTitle, textviewTitleDescription);
    }
    // Only reports failures of this class's own lookups; failures inside the nested binds throw
    // from within those calls and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
