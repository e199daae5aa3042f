/*
 * Gives typed access to the guide message layout, exposing the dot TextView and a bindable message
 * string. The binding is created by inflating R.layout.binding_guide_message or by attaching to a
 * view already inflated from that layout. Callers change the text through the abstract setMessage,
 * which the subclass implements to mark the message dirty and schedule a rebind. getMessage
 * returns the last value set, or null before any call, and the short overloads supply the default
 * binding component.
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

public abstract class BindingGuideMessageBinding extends ViewDataBinding {
  /**
   * Holds the value last given to setMessage, and stays null until that first call.
   */
  @Bindable
  protected String mMessage;

  @NonNull
  public final TextView textviewBindingGuideDot;

  /**
   * Only the dot view is passed up here; any other views the subclass binds stay private to it.
   */
  protected BindingGuideMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textviewBindingGuideDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewBindingGuideDot = textviewBindingGuideDot;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static BindingGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindingGuideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindingGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindingGuideMessageBinding>inflateInternal(inflater, R.layout.binding_guide_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindingGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindingGuideMessageBinding>inflateInternal(inflater, R.layout.binding_guide_message, null, false, component);
  }

  public static BindingGuideMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingGuideMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from binding_guide_message, whose id is passed along
    // to pick the binding.
    return (BindingGuideMessageBinding)bind(component, view, R.layout.binding_guide_message);
  }
}
