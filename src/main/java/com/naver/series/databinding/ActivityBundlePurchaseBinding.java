/*
 * Abstract binding type for the bundle purchase activity layout. It exposes the layout's views as
 * final fields and holds three bindable values: a list of usage-info strings, a validation feature
 * and a view model. Subclasses supply the setters that store these values and schedule a rebind,
 * while the getters here only return the stored value, which is null until set. The static inflate
 * and bind methods build or attach a binding for the activity_bundle_purchase layout; the short
 * forms pass the default binding component to the deprecated forms that take one explicitly.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;
import com.naver.series.end.bundle.BundlePurchaseViewModel;
import com.naver.series.end.bundle.ui.BundlePurchaseValidationFeature;

import java.util.List;

public abstract class ActivityBundlePurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutEnd;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CheckBox checkboxAgreePurchase;

  @NonNull
  public final CheckBox checkboxDirectDownload;

  /**
   * Holds the nested binding of an included layout rather than a plain view, so it carries its own
   * pending bindings and lifecycle owner.
   */
  @NonNull
  public final NetworkErrorCoverBinding layoutNetworkError;

  @NonNull
  public final TextView textviewMultiPurchaseUsageInfo;

  @NonNull
  public final TextView toolbarButtonClose;

  @NonNull
  public final Toolbar toolbarEnd;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Kept protected so that outside code writes it only through the abstract setters and reads it
   * through the getter.
   */
  @Bindable
  protected List<String> bundlePurchaseUsageInfo;

  @Bindable
  protected BundlePurchaseValidationFeature feature;

  @Bindable
  protected BundlePurchaseViewModel viewModel;

  /**
   * The views arrive already resolved by the subclass from its mapped bindings array.
   * _localFieldCount tells the base how many observable fields the subclass will track.
   */
  protected ActivityBundlePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutEnd, TextView buttonText, CheckBox checkboxAgreePurchase,
      CheckBox checkboxDirectDownload, NetworkErrorCoverBinding layoutNetworkError,
      TextView textviewMultiPurchaseUsageInfo, TextView toolbarButtonClose, Toolbar toolbarEnd,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutEnd = appBarLayoutEnd;
    this.buttonText = buttonText;
    this.checkboxAgreePurchase = checkboxAgreePurchase;
    this.checkboxDirectDownload = checkboxDirectDownload;
    this.layoutNetworkError = layoutNetworkError;
    this.textviewMultiPurchaseUsageInfo = textviewMultiPurchaseUsageInfo;
    this.toolbarButtonClose = toolbarButtonClose;
    this.toolbarEnd = toolbarEnd;
    this.toolbarTitle = toolbarTitle;
  }

  @Nullable
  public List<String> getBundlePurchaseUsageInfo() {
    return bundlePurchaseUsageInfo;
  }

  @Nullable
  public BundlePurchaseValidationFeature getFeature() {
    return feature;
  }

  @Nullable
  public BundlePurchaseViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setBundlePurchaseUsageInfo(@Nullable List<String> bundlePurchaseUsageInfo);

  public abstract void setFeature(@Nullable BundlePurchaseValidationFeature feature);

  public abstract void setViewModel(@Nullable BundlePurchaseViewModel viewModel);

  @NonNull
  public static ActivityBundlePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component. attachToRoot only has an effect when root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBundlePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBundlePurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundlePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBundlePurchaseBinding>inflateInternal(inflater, R.layout.activity_bundle_purchase, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBundlePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityBundlePurchaseBinding>inflateInternal(inflater, R.layout.activity_bundle_purchase, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBundlePurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bundle_purchase, since that layout id
    // is what the lookup is made against.
    return (ActivityBundlePurchaseBinding)bind(component, view, R.layout.activity_bundle_purchase);
  }
}
