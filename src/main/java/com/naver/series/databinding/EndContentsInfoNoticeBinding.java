/*
 * Declares the binding for the end_contents_info_notice layout: a title row and its text, a detail
 * text, and a checkbox inside its own container, plus a single view model variable. It can be
 * created alone through inflate or bind, and EndContentsInfoBinding also exposes it as
 * endContentsInfoNoticeLayout. Setting the view model is left to a subclass, and the getter
 * returns whatever was last stored.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.EndViewModel;

public abstract class EndContentsInfoNoticeBinding extends ViewDataBinding {
  @Bindable protected EndViewModel mViewModel;

  @NonNull
  public final TextView contentsInfoNoticeDetail;

  @NonNull
  public final ConstraintLayout contentsInfoNoticeTitle;

  @NonNull
  public final TextView contentsInfoNoticeTitleText;

  @NonNull
  public final CheckBox noticeMoreIndicator;

  @NonNull
  public final ConstraintLayout noticeMoreIndicatorLayout;

  protected EndContentsInfoNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentsInfoNoticeDetail,
      ConstraintLayout contentsInfoNoticeTitle, TextView contentsInfoNoticeTitleText,
      CheckBox noticeMoreIndicator, ConstraintLayout noticeMoreIndicatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsInfoNoticeDetail = contentsInfoNoticeDetail;
    this.contentsInfoNoticeTitle = contentsInfoNoticeTitle;
    this.contentsInfoNoticeTitleText = contentsInfoNoticeTitleText;
    this.noticeMoreIndicator = noticeMoreIndicator;
    this.noticeMoreIndicatorLayout = noticeMoreIndicatorLayout;
  }

  public abstract void setViewModel(@Nullable EndViewModel viewModel);

  @Nullable
  public EndViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates end_contents_info_notice under root with the default component; with attachToRoot
   * false, root only supplies layout params.
   */
  @NonNull
  public static EndContentsInfoNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsInfoNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndContentsInfoNoticeBinding>inflateInternal(inflater, R.layout.end_contents_info_notice, root, attachToRoot, component);
  }

  @NonNull
  public static EndContentsInfoNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so the view is created detached and without layout
   * params from a parent.
   */
  @Deprecated
  @NonNull
  public static EndContentsInfoNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EndContentsInfoNoticeBinding>inflateInternal(inflater, R.layout.end_contents_info_notice, null, false, component);
  }

  /**
   * Wraps an existing view with the default component; the view has to be the root of the notice
   * layout.
   */
  public static EndContentsInfoNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by the notice layout id and casts the result to this type.
   */
  @Deprecated
  public static EndContentsInfoNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (EndContentsInfoNoticeBinding)bind(component, view, R.layout.end_contents_info_notice);
  }
}
