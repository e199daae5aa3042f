/*
 * Gives typed access to nine views of the cookie_charge_event_package_group layout: a banner block
 * with a background and an image, a RecyclerView for the event package list, a guide block with
 * description text and a more icon, an inner item container and a divider. The inflate overloads
 * build the view tree from that layout resource, and bind wraps a view tree already inflated from
 * it. The overloads without a component fill in DataBindingUtil's default component and forward.
 * The fields are public and final, set once by the concrete subclass constructor, and marked
 * non-null.
 */
package com.naver.series.feature.cookiecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.feature.cookiecharge.R;

public abstract class CookieChargeEventPackageGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final View bannerBackground;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout guide;

  @NonNull
  public final TextView guideDescription;

  @NonNull
  public final ImageView guideMore;

  @NonNull
  public final ConstraintLayout innerItem;

  @NonNull
  public final RecyclerView recyclerviewEventPackage;

  /**
   * Parameters arrive in the order declared here, not the order the views sit in the layout, so a
   * subclass must pass each view to its matching parameter. The observed-field count goes to
   * ViewDataBinding unchanged.
   */
  protected CookieChargeEventPackageGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout banner, View bannerBackground, ImageView bannerImage,
      View divider, ConstraintLayout guide, TextView guideDescription, ImageView guideMore,
      ConstraintLayout innerItem, RecyclerView recyclerviewEventPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerBackground = bannerBackground;
    this.bannerImage = bannerImage;
    this.divider = divider;
    this.guide = guide;
    this.guideDescription = guideDescription;
    this.guideMore = guideMore;
    this.innerItem = innerItem;
    this.recyclerviewEventPackage = recyclerviewEventPackage;
  }

  @NonNull
  public static CookieChargeEventPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CookieChargeEventPackageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeEventPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_event_package_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CookieChargeEventPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_event_package_group, null, false, component);
  }

  public static CookieChargeEventPackageGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeEventPackageGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view comes from, and the cast expects
    // the binding built for it to be of this type.
    return (CookieChargeEventPackageGroupBinding)ViewDataBinding.bind(component, view, R.layout.cookie_charge_event_package_group);
  }
}
