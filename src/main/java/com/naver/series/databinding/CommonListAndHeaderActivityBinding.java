/*
 * Holds five references for common_list_and_header_activity: an image button, a RecyclerView, a
 * toolbar with its title TextView and the binding of a filter header, with no bindable variables.
 * The static methods follow the same pattern as CommentFragmentBinding: overloads without a
 * component use DataBindingUtil's default one, inflation goes through inflateInternal and bind
 * casts the result of ViewDataBinding.bind.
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
 * Data-binding base for common_list_and_header_activity: the views its binding holds and the variables set on it.
 */
public abstract class CommonListAndHeaderActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btnScrollTop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentsList;

  /**
   * A nested binding rather than a view, so the header's own views are reached through it.
   */
  @NonNull
  public final com.naver.series.core.ui.databinding.SectionFilterHeaderBinding listOption;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  protected CommonListAndHeaderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton btnScrollTop,
      androidx.recyclerview.widget.RecyclerView contentsList,
      com.naver.series.core.ui.databinding.SectionFilterHeaderBinding listOption,
      androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView toolbarTitle) {
    // Fields are final and set once here from the subclass's arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollTop = btnScrollTop;
    this.contentsList = contentsList;
    this.listOption = listOption;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static CommonListAndHeaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonListAndHeaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to the given parent; false only uses the parent
    // for inflation.
    return ViewDataBinding.<CommonListAndHeaderActivityBinding>inflateInternal(inflater, R.layout.common_list_and_header_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CommonListAndHeaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonListAndHeaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached.
    return ViewDataBinding.<CommonListAndHeaderActivityBinding>inflateInternal(inflater, R.layout.common_list_and_header_activity, null, false, component);
  }

  public static CommonListAndHeaderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout rather than inflating a new one; the cast assumes the
   * view came from it.
   */
  public static CommonListAndHeaderActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonListAndHeaderActivityBinding)bind(component, view, R.layout.common_list_and_header_activity);
  }
}
