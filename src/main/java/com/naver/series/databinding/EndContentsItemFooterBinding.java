/*
 * Declares the binding for the end_contents_item_footer layout, exposing three included bindings
 * and one ConstraintLayout as public fields set once by the constructor. The bind and inflate
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which build the concrete binding from the layout resource id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class EndContentsItemFooterBinding extends ViewDataBinding {

  @NonNull
  public final ItemFooterBinding footerBusinessLicense;

  @NonNull
  public final ItemTerminatedUsageInfoBinding itemTerminatedUsageInfo;

  @NonNull
  public final ItemUsageInfoBinding itemUsageInfo;

  @NonNull
  public final ConstraintLayout layoutHasStoppedVolume;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the four views are stored exactly
   * as given.
   */
  protected EndContentsItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFooterBinding footerBusinessLicense, ItemTerminatedUsageInfoBinding itemTerminatedUsageInfo,
      ItemUsageInfoBinding itemUsageInfo, ConstraintLayout layoutHasStoppedVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerBusinessLicense = footerBusinessLicense;
    this.itemTerminatedUsageInfo = itemTerminatedUsageInfo;
    this.itemUsageInfo = itemUsageInfo;
    this.layoutHasStoppedVolume = layoutHasStoppedVolume;
  }

  /**
   * This method receives DataBindingComponent instance as a parameter.
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static EndContentsItemFooterBinding bind(@NonNull View v,
      @Nullable Object component) {
    // Builds the binding for a view that is already inflated, keyed by the footer layout id.
    return (EndContentsItemFooterBinding)ViewDataBinding.bind(component, v, R.layout.end_contents_item_footer);
  }

  /**
   * This method receives DataBindingComponent instance as a parameter.
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static EndContentsItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return (EndContentsItemFooterBinding)inflateInternal(inflater, R.layout.end_contents_item_footer, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as a parameter.
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static EndContentsItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (EndContentsItemFooterBinding)inflateInternal(inflater, R.layout.end_contents_item_footer, null, false, component);
  }

  /**
   * The entry points without a component supply DataBindingUtil's default component and reuse the
   * overloads above.
   */
  public static EndContentsItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndContentsItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndContentsItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
