/*
 * Holds typed references to the views of the viewer_end_recommend_banner_issue_dialog layout, plus
 * a bindable response, and offers static factories that inflate or bind that layout and return the
 * concrete binding. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls the library's inflateInternal or bind with the layout id and casts the result. Subclasses
 * receive the view references through the protected constructor and must implement setResponse,
 * the only writer of response in this code.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.model.ViewerEndRecommendBannerIssueResponse;

public abstract class ViewerEndRecommendBannerIssueDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogFirst;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final TextView textviewMessage;

  /**
   * Only a subclass's setResponse assigns this field; getResponse returns whatever was last set,
   * or null before any call.
   */
  @Bindable
  protected ViewerEndRecommendBannerIssueResponse response;

  /**
   * Each view is stored once in a final field, so a binding keeps the same views for its whole
   * life; _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ViewerEndRecommendBannerIssueDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogClose, TextView dialogFirst, View divider,
      View dividerCenter, TextView textviewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogFirst = dialogFirst;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.textviewMessage = textviewMessage;
  }

  public abstract void setResponse(@Nullable ViewerEndRecommendBannerIssueResponse response);

  @Nullable
  public ViewerEndRecommendBannerIssueResponse getResponse() {
    return response;
  }

  @NonNull
  public static ViewerEndRecommendBannerIssueDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerEndRecommendBannerIssueDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerEndRecommendBannerIssueDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root, when given, supplies layout params for the inflated root view, and attachToRoot
    // decides whether that view is also added to root.
    return (ViewerEndRecommendBannerIssueDialogBinding)inflateInternal(inflater, R.layout.viewer_end_recommend_banner_issue_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewerEndRecommendBannerIssueDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root comes back detached and
    // without parent layout params.
    return (ViewerEndRecommendBannerIssueDialogBinding)inflateInternal(inflater, R.layout.viewer_end_recommend_banner_issue_dialog, null, false, component);
  }

  public static ViewerEndRecommendBannerIssueDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerEndRecommendBannerIssueDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view; the cast
    // relies on that view coming from this layout.
    return (ViewerEndRecommendBannerIssueDialogBinding)bind(component, view, R.layout.viewer_end_recommend_banner_issue_dialog);
  }
}
