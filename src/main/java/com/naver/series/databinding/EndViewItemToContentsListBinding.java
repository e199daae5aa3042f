/*
 * Declares the typed binding for the contents-list layout: ten views held as final fields and one
 * bindable variable, feature, whose setter is left to the implementing class. Callers get an
 * instance from the static inflate overloads, which inflate end_view_item_to_contents_list, or
 * from bind, which wraps a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsItemToContentsListFeature;

public abstract class EndViewItemToContentsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnOption;

  @NonNull
  public final ImageView btnOptionClose;

  @NonNull
  public final ConstraintLayout containerRecyclerview;

  @NonNull
  public final RecyclerView contentsRecyclerview;

  @NonNull
  public final ConstraintLayout sectionRefresh;

  /**
   * The implementing class fills this view through a highlight adapter with two resource strings,
   * not through setText.
   */
  @NonNull
  public final HighlightTextView textviewRefresh;

  /**
   * This view and textviewRefreshPage2 receive the feature's current seed and total seed count as
   * text in the implementing class.
   */
  @NonNull
  public final TextView textviewRefreshPage1;

  @NonNull
  public final TextView textviewRefreshPage2;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewTitleDescription;

  /**
   * Holds the last value given to setFeature; getFeature returns this field and reads nothing back
   * from the views.
   */
  @Bindable
  protected EndViewAirsItemToContentsListFeature feature;

  /**
   * Views arrive already resolved from the bindings array, in this parameter order. The
   * implementing class's super call must pass its casts in the same order, or fields would receive
   * the wrong views or fail the cast.
   */
  protected EndViewItemToContentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnOption, ImageView btnOptionClose,
      ConstraintLayout containerRecyclerview, RecyclerView contentsRecyclerview,
      ConstraintLayout sectionRefresh, HighlightTextView textviewRefresh,
      TextView textviewRefreshPage1, TextView textviewRefreshPage2, TextView textviewTitle,
      TextView textviewTitleDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOption = btnOption;
    this.btnOptionClose = btnOptionClose;
    this.containerRecyclerview = containerRecyclerview;
    this.contentsRecyclerview = contentsRecyclerview;
    this.sectionRefresh = sectionRefresh;
    this.textviewRefresh = textviewRefresh;
    this.textviewRefreshPage1 = textviewRefreshPage1;
    this.textviewRefreshPage2 = textviewRefreshPage2;
    this.textviewTitle = textviewTitle;
    this.textviewTitleDescription = textviewTitleDescription;
  }

  /**
   * Besides storing the value, the implementation registers the feature as an observed field, so
   * later property changes on it refresh the views.
   */
  public abstract void setFeature(@Nullable EndViewAirsItemToContentsListFeature feature);

  @Nullable
  public EndViewAirsItemToContentsListFeature getFeature() {
    return feature;
  }

  @NonNull
  public static EndViewItemToContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndViewItemToContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndViewItemToContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndViewItemToContentsListBinding>inflateInternal(inflater, R.layout.end_view_item_to_contents_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EndViewItemToContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root is unattached, and the caller has to add it to a
    // container.
    return ViewDataBinding.<EndViewItemToContentsListBinding>inflateInternal(inflater, R.layout.end_view_item_to_contents_list, null, false, component);
  }

  public static EndViewItemToContentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndViewItemToContentsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from end_view_item_to_contents_list; views from another
    // layout cannot be bound to this type.
    return (EndViewItemToContentsListBinding)bind(component, view, R.layout.end_view_item_to_contents_list);
  }
}
