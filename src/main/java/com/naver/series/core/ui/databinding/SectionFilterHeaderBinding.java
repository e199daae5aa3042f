/*
 * Typed data-binding access to the section_filter_header layout. Each static inflate or bind
 * variant either supplies DataBindingUtil's default component or passes the caller's one through.
 * It then delegates to ViewDataBinding, which inflates R.layout.section_filter_header or binds an
 * existing view, and returns an instance of this type. The public final fields hold the header
 * views that a concrete subclass hands to the protected constructor, so code reaches them without
 * findViewById.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.core.ui.R;
import com.naver.series.core.ui.widget.AdjustableSwitchCompat;

/**
 * Data-binding base for section_filter_header: the views its binding holds and the variables set on it.
 */
public abstract class SectionFilterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSort;

  @NonNull
  public final ConstraintLayout layoutFilterHeader;

  @NonNull
  public final ConstraintLayout nonSerialOnlyFilterContainer;

  @NonNull
  public final AdjustableSwitchCompat nonSerialOnlySwitch;

  @NonNull
  public final TextView nonSerialOnlySwitchTextview;

  @NonNull
  public final ConstraintLayout terminateContainer;

  @NonNull
  public final AdjustableSwitchCompat terminateSwitch;

  @NonNull
  public final TextView terminateSwitchTextview;

  @NonNull
  public final TextView textviewHomeListHeaderTitle;

  protected SectionFilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSort, ConstraintLayout layoutFilterHeader,
      ConstraintLayout nonSerialOnlyFilterContainer, AdjustableSwitchCompat nonSerialOnlySwitch,
      TextView nonSerialOnlySwitchTextview, ConstraintLayout terminateContainer,
      AdjustableSwitchCompat terminateSwitch, TextView terminateSwitchTextview,
      TextView textviewHomeListHeaderTitle) {
    // The base class keeps the binding component, the root view and the count of local fields it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.layoutFilterHeader = layoutFilterHeader;
    this.nonSerialOnlyFilterContainer = nonSerialOnlyFilterContainer;
    this.nonSerialOnlySwitch = nonSerialOnlySwitch;
    this.nonSerialOnlySwitchTextview = nonSerialOnlySwitchTextview;
    this.terminateContainer = terminateContainer;
    this.terminateSwitch = terminateSwitch;
    this.terminateSwitchTextview = terminateSwitchTextview;
    this.textviewHomeListHeaderTitle = textviewHomeListHeaderTitle;
  }

  @NonNull
  public static SectionFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload produces the same header; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<SectionFilterHeaderBinding>inflateInternal(inflater, R.layout.section_filter_header, root, attachToRoot, component);
  }

  @NonNull
  public static SectionFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root and attachToRoot false, the header comes back detached, and the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<SectionFilterHeaderBinding>inflateInternal(inflater, R.layout.section_filter_header, null, false, component);
  }

  public static SectionFilterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SectionFilterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the same layout id and returns ViewDataBinding, hence the cast to
    // this type.
    return (SectionFilterHeaderBinding)bind(component, view, R.layout.section_filter_header);
  }
}
