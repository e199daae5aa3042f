/*
 * Declares the view fields and two bindable variables, a FilterViewModel and a
 * ListOptionEventHandler, for the contents_list_option_header layout. This is the layout with a
 * sort button and a completion toggle. A concrete subclass implements the two setters. Every
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this one layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.widget.AdjustableSwitchCompat;
import com.naver.series.home.common.FilterViewModel;
import com.naver.series.home.common.ListOptionEventHandler;

/**
 * Exposes the sort button, the completion container and the AdjustableSwitchCompat toggle as
 * non-null fields.
 */
public abstract class ContentsListOptionHeaderBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSort;

  @NonNull
  public final ConstraintLayout completionContainer;

  @NonNull
  public final AdjustableSwitchCompat completionSwitch;

  /**
   * Both variables are assigned only through the abstract setters, and the getters return them
   * unchanged, possibly null.
   */
  @Bindable
  protected FilterViewModel mFilterViewModel;

  @Bindable
  protected ListOptionEventHandler mListOptionHandler;

  /**
   * Stores the views already cast by the subclass; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ContentsListOptionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSort, ConstraintLayout completionContainer,
      AdjustableSwitchCompat completionSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.completionContainer = completionContainer;
    this.completionSwitch = completionSwitch;
  }

  /**
   * Implementations store the view model, which becomes the value getFilterViewModel returns.
   */
  public abstract void setFilterViewModel(@Nullable FilterViewModel filterViewModel);

  @Nullable
  public FilterViewModel getFilterViewModel() {
    return mFilterViewModel;
  }

  /**
   * Implementations store the handler, which becomes the value getListOptionHandler returns.
   */
  public abstract void setListOptionHandler(@Nullable ListOptionEventHandler listOptionHandler);

  @Nullable
  public ListOptionEventHandler getListOptionHandler() {
    return mListOptionHandler;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ContentsListOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsListOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsListOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.contents_list_option_header, root, attachToRoot, component)
        ;
  }

  @Deprecated
  @NonNull
  public static ContentsListOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.contents_list_option_header, null, false, component)
        ;
  }

  public static ContentsListOptionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsListOptionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // contents_list_option_header.
    return (ContentsListOptionHeaderBinding)ViewDataBinding.bind(component, view, com.naver.series.R.layout.contents_list_option_header);
  }
}
