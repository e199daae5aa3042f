/*
 * Declares the typed binding for a horizontal list layout: four views held as final fields, plus
 * two bindable strings, title and titlePrefix, whose setters are left to subclasses. Callers get
 * an instance from the static inflate overloads, which inflate the
 * end_view_horizontal_contents_list resource, or from bind, which wraps a view already inflated
 * from it. Every overload that takes no component argument passes DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.cymenix.epubviewer.extension.nestedscrollablehost.NestedScrollableHost;

public abstract class EndViewHorizontalContentsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollableHost sectionRecyclerview;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewTitlePrefix;

  /**
   * Holds the last value given to setTitle; getTitle returns this field and never reads the text
   * view.
   */
  @Bindable
  protected String title;

  /**
   * Written by setTitlePrefix in the subclasses; the subclasses test it for emptiness before
   * showing or hiding the prefix view.
   */
  @Bindable
  protected String titlePrefix;

  /**
   * Receives views that the subclass has already resolved from its bindings array.
   * _localFieldCount is the number of observable objects the subclass watches, and both subclasses
   * pass zero.
   */
  protected EndViewHorizontalContentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, NestedScrollableHost sectionRecyclerview,
      TextView textviewTitle, TextView textviewTitlePrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.sectionRecyclerview = sectionRecyclerview;
    this.textviewTitle = textviewTitle;
    this.textviewTitlePrefix = textviewTitlePrefix;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind, so the text view
   * changes on the next binding pass and not during this call.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Follows the same rules as setTitle. An empty or null prefix also affects the prefix view's
   * visibility in the implementations.
   */
  public abstract void setTitlePrefix(@Nullable String titlePrefix);

  @Nullable
  public String getTitlePrefix() {
    return titlePrefix;
  }

  @NonNull
  public static EndViewHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any component set globally through DataBindingUtil
    // also applies to bindings made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndViewHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndViewHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndViewHorizontalContentsListBinding>inflateInternal(inflater, R.layout.end_view_horizontal_contents_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EndViewHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated layout unattached, and the caller
    // must add its root to a container.
    return ViewDataBinding.<EndViewHorizontalContentsListBinding>inflateInternal(inflater, R.layout.end_view_horizontal_contents_list, null, false, component);
  }

  public static EndViewHorizontalContentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndViewHorizontalContentsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from end_view_horizontal_contents_list; a view from
    // any other layout cannot be bound to this type.
    return (EndViewHorizontalContentsListBinding)bind(component, view, R.layout.end_view_horizontal_contents_list);
  }
}
