/*
 * Declares the typed view holder for the single_contents_kr_jp_serial_list layout: the list's
 * RecyclerView and title TextView are exposed as final fields, and a bindable title string is kept
 * alongside them. Every static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with this layout's id. The overloads that take no component pass
 * DataBindingUtil's default component. Subclasses decide how a new title reaches the view by
 * implementing setTitle.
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

public abstract class SingleContentsKrJpSerialListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textviewTitle;

  @Bindable
  protected String title;

  protected SingleContentsKrJpSerialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Implementations must store the value and schedule a rebind; null is allowed and simply reaches
   * the text view as null.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public static SingleContentsKrJpSerialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleContentsKrJpSerialListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the given view, and the result
    // is cast back to this type.
    return (SingleContentsKrJpSerialListBinding)bind(component, view, R.layout.single_contents_kr_jp_serial_list);
  }

  @NonNull
  public static SingleContentsKrJpSerialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleContentsKrJpSerialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleContentsKrJpSerialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, so the caller must add the
    // root view to a parent itself.
    return (SingleContentsKrJpSerialListBinding)inflateInternal(inflater, R.layout.single_contents_kr_jp_serial_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SingleContentsKrJpSerialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters for the inflated root.
    return (SingleContentsKrJpSerialListBinding)inflateInternal(inflater, R.layout.single_contents_kr_jp_serial_list, root, attachToRoot, component);
  }
}
