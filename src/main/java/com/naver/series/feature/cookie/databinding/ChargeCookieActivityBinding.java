/*
 * Gives typed access to the views of the charge_cookie_activity layout, so callers avoid repeated
 * id lookups. inflate creates the layout and hands the root to bind. bind looks up each required
 * child in a fixed order, wraps included sub-layouts in their own binding objects, and passes all
 * of them to the private constructor. The first id that cannot be found stops the lookup and
 * throws NullPointerException naming that id, so an instance exists only when every view was
 * found. bind also casts the root to CoordinatorLayout.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.core.ui.databinding.ItemFooterBinding;
import com.naver.series.feature.cookie.R;

public final class ChargeCookieActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnCookieOven;

  @NonNull
  public final ComposeView composeViewAutoPassBanner;

  @NonNull
  public final ComposeView composeViewAutoPassBannerBottom;

  @NonNull
  public final ComposeView composeViewCookieAutoCharge;

  /**
   * A nested binding built over the child with id cookie_charge_header, so its fields reach into
   * that included layout.
   */
  @NonNull
  public final CookieChargeHeaderBinding cookieChargeHeader;

  @NonNull
  public final NestedScrollView cookieChargeHomeScrollView;

  @NonNull
  public final LinearLayout cookieChargeScrollLayout;

  @NonNull
  public final ConstraintLayout cookieOvenGroup;

  @NonNull
  public final TextView cookieOvenTooltip;

  /**
   * Named footerBinding but bound from the child with id footer; its binding class comes from the
   * shared core UI package.
   */
  @NonNull
  public final ItemFooterBinding footerBinding;

  /**
   * Bound from the child with id general_list.
   */
  @NonNull
  public final CookieChargeGeneralListBinding generalListBinding;

  /**
   * Bound from the child with id item_my_cookie.
   */
  @NonNull
  public final ItemMyCookieBinding myCookieBinding;

  /**
   * Bound from the child with id layout_network_error.
   */
  @NonNull
  public final CoverNetworkErrorBinding networkErrorBinding;

  /**
   * Bound from id promotion_list; building it requires that child to be a ConstraintLayout,
   * because CookieChargeEventPackageGroupBinding.bind casts its root.
   */
  @NonNull
  public final CookieChargeEventPackageGroupBinding promotionListBinding;

  /**
   * Bound from the child with id serial_input.
   */
  @NonNull
  public final ItemCookiePinInputBinding serialInputBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Bound from the child with id usage_guide.
   */
  @NonNull
  public final CookieChargeUsageGuideBinding usageGuideBinding;

  /**
   * Private, so instances come only from bind, which has already found every argument and checked
   * it for null.
   */
  private ChargeCookieActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnCookieOven, @NonNull ComposeView composeViewAutoPassBanner,
      @NonNull ComposeView composeViewAutoPassBannerBottom,
      @NonNull ComposeView composeViewCookieAutoCharge,
      @NonNull CookieChargeHeaderBinding cookieChargeHeader,
      @NonNull NestedScrollView cookieChargeHomeScrollView,
      @NonNull LinearLayout cookieChargeScrollLayout, @NonNull ConstraintLayout cookieOvenGroup,
      @NonNull TextView cookieOvenTooltip, @NonNull ItemFooterBinding footerBinding,
      @NonNull CookieChargeGeneralListBinding generalListBinding,
      @NonNull ItemMyCookieBinding myCookieBinding,
      @NonNull CoverNetworkErrorBinding networkErrorBinding,
      @NonNull CookieChargeEventPackageGroupBinding promotionListBinding,
      @NonNull ItemCookiePinInputBinding serialInputBinding, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull CookieChargeUsageGuideBinding usageGuideBinding) {
    this.rootView = rootView;
    this.btnCookieOven = btnCookieOven;
    this.composeViewAutoPassBanner = composeViewAutoPassBanner;
    this.composeViewAutoPassBannerBottom = composeViewAutoPassBannerBottom;
    this.composeViewCookieAutoCharge = composeViewCookieAutoCharge;
    this.cookieChargeHeader = cookieChargeHeader;
    this.cookieChargeHomeScrollView = cookieChargeHomeScrollView;
    this.cookieChargeScrollLayout = cookieChargeScrollLayout;
    this.cookieOvenGroup = cookieOvenGroup;
    this.cookieOvenTooltip = cookieOvenTooltip;
    this.footerBinding = footerBinding;
    this.generalListBinding = generalListBinding;
    this.myCookieBinding = myCookieBinding;
    this.networkErrorBinding = networkErrorBinding;
    this.promotionListBinding = promotionListBinding;
    this.serialInputBinding = serialInputBinding;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.usageGuideBinding = usageGuideBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeCookieActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeCookieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent, when given, only supplies layout parameters. Attaching
    // is done separately below, so bind always receives the layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.charge_cookie_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeCookieActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block. The block itself always ends in the return, so
    // reaching the code after it means a view was missing.
    missingId: {
      id = R.id.btn_cookie_oven;
      // findChildViewById returns null rather than throwing when the id is absent below rootView.
      // Its generic result is cast to the target type at this assignment, so a view of another
      // class under this id throws ClassCastException.
      ImageButton btnCookieOven = ViewBindings.findChildViewById(rootView, id);
      if (btnCookieOven == null) {
        break missingId;
      }

      id = R.id.compose_view_auto_pass_banner;
      ComposeView composeViewAutoPassBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewAutoPassBanner == null) {
        break missingId;
      }

      id = R.id.compose_view_auto_pass_banner_bottom;
      ComposeView composeViewAutoPassBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeViewAutoPassBannerBottom == null) {
        break missingId;
      }

      id = R.id.compose_view_cookie_auto_charge;
      ComposeView composeViewCookieAutoCharge = ViewBindings.findChildViewById(rootView, id);
      if (composeViewCookieAutoCharge == null) {
        break missingId;
      }

      id = R.id.cookie_charge_header;
      // Included layouts are fetched as a plain View and are wrapped by their own binding class
      // only after the null check.
      View cookieChargeHeader = ViewBindings.findChildViewById(rootView, id);
      if (cookieChargeHeader == null) {
        break missingId;
      }
      CookieChargeHeaderBinding binding_cookieChargeHeader = CookieChargeHeaderBinding.bind(cookieChargeHeader);

      id = R.id.cookie_charge_home_scroll_view;
      NestedScrollView cookieChargeHomeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cookieChargeHomeScrollView == null) {
        break missingId;
      }

      id = R.id.cookie_charge_scroll_layout;
      LinearLayout cookieChargeScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookieChargeScrollLayout == null) {
        break missingId;
      }

      id = R.id.cookie_oven_group;
      ConstraintLayout cookieOvenGroup = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenGroup == null) {
        break missingId;
      }

      id = R.id.cookie_oven_tooltip;
      TextView cookieOvenTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenTooltip == null) {
        break missingId;
      }

      // The id footer differs from the field name footerBinding; the same holds for the other
      // included layouts below.
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ItemFooterBinding binding_footerBinding = ItemFooterBinding.bind(footer);

      id = R.id.general_list;
      View generalList = ViewBindings.findChildViewById(rootView, id);
      if (generalList == null) {
        break missingId;
      }
      CookieChargeGeneralListBinding binding_generalListBinding = CookieChargeGeneralListBinding.bind(generalList);

      id = R.id.item_my_cookie;
      View itemMyCookie = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCookie == null) {
        break missingId;
      }
      ItemMyCookieBinding binding_myCookieBinding = ItemMyCookieBinding.bind(itemMyCookie);

      id = R.id.layout_network_error;
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      CoverNetworkErrorBinding binding_networkErrorBinding = CoverNetworkErrorBinding.bind(layoutNetworkError);

      id = R.id.promotion_list;
      View promotionList = ViewBindings.findChildViewById(rootView, id);
      if (promotionList == null) {
        break missingId;
      }
      // CookieChargeEventPackageGroupBinding.bind checks its own eleven child ids, so a view
      // missing inside promotion_list throws from there with the inner id's name.
      CookieChargeEventPackageGroupBinding binding_promotionListBinding = CookieChargeEventPackageGroupBinding.bind(promotionList);

      id = R.id.serial_input;
      View serialInput = ViewBindings.findChildViewById(rootView, id);
      if (serialInput == null) {
        break missingId;
      }
      ItemCookiePinInputBinding binding_serialInputBinding = ItemCookiePinInputBinding.bind(serialInput);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is written toolbarTitle and must match the
      // layout exactly.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.usage_guide;
      View usageGuide = ViewBindings.findChildViewById(rootView, id);
      if (usageGuide == null) {
        break missingId;
      }
      CookieChargeUsageGuideBinding binding_usageGuideBinding = CookieChargeUsageGuideBinding.bind(usageGuide);

      // Arguments follow the constructor's parameter order. Several share a type, such as the
      // three ComposeView and two TextView values, so a swap would still compile but put views in
      // the wrong fields.
      return new ChargeCookieActivityBinding((CoordinatorLayout) rootView, btnCookieOven,
          composeViewAutoPassBanner, composeViewAutoPassBannerBottom, composeViewCookieAutoCharge,
          binding_cookieChargeHeader, cookieChargeHomeScrollView, cookieChargeScrollLayout,
          cookieOvenGroup, cookieOvenTooltip, binding_footerBinding, binding_generalListBinding,
          binding_myCookieBinding, binding_networkErrorBinding, binding_promotionListBinding,
          binding_serialInputBinding, toolbar, toolbarTitle, binding_usageGuideBinding);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, a missing
    // toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
