/*
 * Binding type for recent_read_more_item that exposes one view, the moreIcon ImageView, alongside
 * the inherited root. A subclass passes the mapped icon to the constructor; the static inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, and bind attaches to an
 * existing view through ViewDataBinding.bind, with component-less overloads forwarding to
 * DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class RecentReadMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreIcon;

  /**
   * moreIcon is the view found under the more_icon id; the shown subclass passes its slot 1.
   */
  protected RecentReadMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreIcon = moreIcon;
  }

  @NonNull
  public static RecentReadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentReadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recent_read_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecentReadMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentReadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root's XML layout params are not resolved against a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recent_read_more_item, null, false, component);
  }

  /**
   * For a view already inflated from recent_read_more_item; the default component is used.
   */
  public static RecentReadMoreItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentReadMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecentReadMoreItemBinding)ViewDataBinding.bind(component, view, R.layout.recent_read_more_item);
  }
}
