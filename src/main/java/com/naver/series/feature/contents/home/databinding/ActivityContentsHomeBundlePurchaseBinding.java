/*
 * Inflates the bundle purchase screen layout and collects its required child views into final
 * public fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each view by ID in a fixed order and stops at the first one that is absent.
 * A missing view leads to a NullPointerException that names the resource ID. The two included
 * sub-layouts are wrapped in their own binding objects through their bind methods. The layout root
 * must be a CoordinatorLayout, because bind casts it to that type.
 */
package com.naver.series.feature.contents.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.common.ui.databinding.MyPurchaseCommonBasicInfoBinding;
import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.feature.contents.home.R;

/**
 * Instances come only from bind, so every field below is set once and none is null.
 */
public final class ActivityContentsHomeBundlePurchaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayoutEnd;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CheckBox checkboxDirectDownload;

  @NonNull
  public final ConstraintLayout groupPassDeficient;

  @NonNull
  public final LinearLayout groupRound1;

  @NonNull
  public final LinearLayout groupRound2;

  /**
   * Holds the object returned by CoverNetworkErrorBinding.bind for the view with ID
   * layout_network_error. Views inside that include are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final CoverNetworkErrorBinding layoutNetworkError;

  /**
   * Like layoutNetworkError, this wraps the included view with ID layout_purchase_info through
   * that layout's own bind method.
   */
  @NonNull
  public final MyPurchaseCommonBasicInfoBinding layoutPurchaseInfo;

  @NonNull
  public final TextView multiPurchaseCookieInfo;

  @NonNull
  public final TextView multiPurchaseCurrencyCookie1;

  @NonNull
  public final TextView multiPurchaseCurrencyCookie2;

  @NonNull
  public final TextView textviewMultiPurchaseUsageInfo;

  @NonNull
  public final TextView toolbarButtonClose;

  @NonNull
  public final Toolbar toolbarEnd;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so the only caller is bind, which passes values only after every lookup has succeeded.
   * That is what keeps the NonNull annotations true.
   */
  private ActivityContentsHomeBundlePurchaseBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayoutEnd, @NonNull TextView buttonText,
      @NonNull CheckBox checkboxDirectDownload, @NonNull ConstraintLayout groupPassDeficient,
      @NonNull LinearLayout groupRound1, @NonNull LinearLayout groupRound2,
      @NonNull CoverNetworkErrorBinding layoutNetworkError,
      @NonNull MyPurchaseCommonBasicInfoBinding layoutPurchaseInfo,
      @NonNull TextView multiPurchaseCookieInfo, @NonNull TextView multiPurchaseCurrencyCookie1,
      @NonNull TextView multiPurchaseCurrencyCookie2,
      @NonNull TextView textviewMultiPurchaseUsageInfo, @NonNull TextView toolbarButtonClose,
      @NonNull Toolbar toolbarEnd, @NonNull TextView toolbarTitle) {
    this.root = root;
    this.appBarLayoutEnd = appBarLayoutEnd;
    this.buttonText = buttonText;
    this.checkboxDirectDownload = checkboxDirectDownload;
    this.groupPassDeficient = groupPassDeficient;
    this.groupRound1 = groupRound1;
    this.groupRound2 = groupRound2;
    this.layoutNetworkError = layoutNetworkError;
    this.layoutPurchaseInfo = layoutPurchaseInfo;
    this.multiPurchaseCookieInfo = multiPurchaseCookieInfo;
    this.multiPurchaseCurrencyCookie1 = multiPurchaseCurrencyCookie1;
    this.multiPurchaseCurrencyCookie2 = multiPurchaseCurrencyCookie2;
    this.textviewMultiPurchaseUsageInfo = textviewMultiPurchaseUsageInfo;
    this.toolbarButtonClose = toolbarButtonClose;
    this.toolbarEnd = toolbarEnd;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attach, so the root view stays detached. With no parent, the root's
   * own XML layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityContentsHomeBundlePurchaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsHomeBundlePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With false,
    // LayoutInflater returns the layout root itself rather than the parent, and it still uses
    // parent to build layout params. Attaching then happens by hand below.
    View root = inflater.inflate(R.layout.activity_contents_home_bundle_purchase, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsHomeBundlePurchaseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw below.
    // Only a run where every lookup succeeds reaches the constructor call.
    missingId: {
      id = R.id.app_bar_layout_end;
      AppBarLayout appBarLayoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutEnd == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.checkbox_direct_download;
      CheckBox checkboxDirectDownload = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDirectDownload == null) {
        break missingId;
      }

      id = R.id.group_pass_deficient;
      ConstraintLayout groupPassDeficient = ViewBindings.findChildViewById(rootView, id);
      if (groupPassDeficient == null) {
        break missingId;
      }

      id = R.id.group_round_1;
      LinearLayout groupRound1 = ViewBindings.findChildViewById(rootView, id);
      if (groupRound1 == null) {
        break missingId;
      }

      id = R.id.group_round_2;
      LinearLayout groupRound2 = ViewBindings.findChildViewById(rootView, id);
      if (groupRound2 == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      // The included view is handed to the sub-layout's bind right after it is found. Lookups for
      // the remaining IDs run only after that call returns.
      CoverNetworkErrorBinding binding_layoutNetworkError = CoverNetworkErrorBinding.bind(layoutNetworkError);

      id = R.id.layout_purchase_info;
      View layoutPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseInfo == null) {
        break missingId;
      }
      MyPurchaseCommonBasicInfoBinding binding_layoutPurchaseInfo = MyPurchaseCommonBasicInfoBinding.bind(layoutPurchaseInfo);

      id = R.id.multi_purchase_cookie_info;
      TextView multiPurchaseCookieInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiPurchaseCookieInfo == null) {
        break missingId;
      }

      id = R.id.multi_purchase_currency_cookie_1;
      TextView multiPurchaseCurrencyCookie1 = ViewBindings.findChildViewById(rootView, id);
      if (multiPurchaseCurrencyCookie1 == null) {
        break missingId;
      }

      id = R.id.multi_purchase_currency_cookie_2;
      TextView multiPurchaseCurrencyCookie2 = ViewBindings.findChildViewById(rootView, id);
      if (multiPurchaseCurrencyCookie2 == null) {
        break missingId;
      }

      id = R.id.textview_multi_purchase_usage_info;
      TextView textviewMultiPurchaseUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewMultiPurchaseUsageInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_button_close;
      TextView toolbarButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonClose == null) {
        break missingId;
      }

      id = R.id.toolbar_end;
      Toolbar toolbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEnd == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups have passed. A layout whose root is not a
      // CoordinatorLayout fails here with ClassCastException, not with the missing-view error.
      return new ActivityContentsHomeBundlePurchaseBinding((CoordinatorLayout) rootView,
          appBarLayoutEnd, buttonText, checkboxDirectDownload, groupPassDeficient, groupRound1,
          groupRound2, binding_layoutNetworkError, binding_layoutPurchaseInfo,
          multiPurchaseCookieInfo, multiPurchaseCurrencyCookie1, multiPurchaseCurrencyCookie2,
          textviewMultiPurchaseUsageInfo, toolbarButtonClose, toolbarEnd, toolbarTitle);
    }
    // getResourceName gives the full "package:type/entry" name. For example, if toolbar_title is
    // missing, the message ends with ":id/toolbar_title" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
