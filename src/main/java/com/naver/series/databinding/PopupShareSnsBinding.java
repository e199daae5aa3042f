/*
 * Declares the abstract data-binding type for the popup_share_sns layout, holding its close
 * button, divider, root layout, share grid and title. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads resolve through
 * ViewDataBinding.bind. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

/**
 * Data-binding base for popup_share_sns: the views its binding holds and the variables set on it.
 */
public abstract class PopupShareSnsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button closeSnsShareBtn;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.LinearLayout layoutRoot;

  @NonNull
  public final android.widget.GridView listShareSns;

  @NonNull
  public final android.widget.TextView textviewTitle;

  /**
   * _localFieldCount sizes the observer slots a concrete subclass may use for observable fields;
   * the view arguments are stored as given.
   */
  protected PopupShareSnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button closeSnsShareBtn, android.view.View divider,
      android.widget.LinearLayout layoutRoot, android.widget.GridView listShareSns,
      android.widget.TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSnsShareBtn = closeSnsShareBtn;
    this.divider = divider;
    this.layoutRoot = layoutRoot;
    this.listShareSns = listShareSns;
    this.textviewTitle = textviewTitle;
  }

  @NonNull
  public static PopupShareSnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given but attachToRoot is false, root only supplies layout parameters for the
   * inflated view.
   */
  @NonNull
  public static PopupShareSnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupShareSnsBinding>inflateInternal(inflater, R.layout.popup_share_sns, root, attachToRoot, component);
  }

  @NonNull
  public static PopupShareSnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupShareSnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, so the inflated root gets no layout parameters from
    // a parent.
    return ViewDataBinding.<PopupShareSnsBinding>inflateInternal(inflater, R.layout.popup_share_sns, null, false, component);
  }

  public static PopupShareSnsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells bind which binding type to create; the cast expects the view to come from
   * popup_share_sns.
   */
  public static PopupShareSnsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupShareSnsBinding)bind(component, view, R.layout.popup_share_sns);
  }
}
