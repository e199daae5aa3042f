/*
 * Declares the binding for the no_service_volume_footer layout: a container, a toggle button and
 * an included item_footer binding, plus a footerClickHandler that subclasses store and pass down.
 * The constructor registers the included binding as a child, so it is rebound together with this
 * one. Instances come from inflate, which builds the layout, or from bind, which wraps a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.home.novel.section.FooterClickHandler;

public abstract class NoServiceVolumeFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout endFooterContainer;

  /**
   * A binding of the included item_footer layout rather than a plain view; it receives the click
   * handler this binding holds.
   */
  @NonNull
  public final ItemFooterBinding footerBusinessLicense;

  @NonNull
  public final ToggleButton infoTitle;

  /**
   * The last handler given to setFooterClickHandler; it is null until one is set.
   */
  @Bindable
  protected FooterClickHandler mFooterClickHandler;

  protected NoServiceVolumeFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout endFooterContainer,
      ItemFooterBinding footerBusinessLicense, ToggleButton infoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endFooterContainer = endFooterContainer;
    this.footerBusinessLicense = footerBusinessLicense;
    // Registering the footer as a contained binding ties its binding passes to this binding.
    setContainedBinding(this.footerBusinessLicense);
    this.infoTitle = infoTitle;
  }

  public abstract void setFooterClickHandler(@Nullable FooterClickHandler footerClickHandler);

  @Nullable
  public FooterClickHandler getFooterClickHandler() {
    return mFooterClickHandler;
  }

  @NonNull
  public static NoServiceVolumeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoServiceVolumeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_service_volume_footer, root, attachToRoot, component);
  }

  @NonNull
  public static NoServiceVolumeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoServiceVolumeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_service_volume_footer, null, false, component);
  }

  public static NoServiceVolumeFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoServiceVolumeFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from no_service_volume_footer.
    return (NoServiceVolumeFooterBinding)bind(component, view, R.layout.no_service_volume_footer);
  }
}
