/*
 * Declares typed handles to the eight id-bearing views of the event push layout, including the
 * message text, the night checkbox, the cancel and OK text views and a RoundConstraintLayout
 * container. It also provides static helpers that create a binding for that layout. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.layout_event_push, and the
 * bind overloads reach ViewDataBinding.bind. DataBindingUtil's default component fills in when
 * none is given. The layout declares no bindable variables, so these fields are the binding's
 * whole surface.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class LayoutEventPushBinding extends ViewDataBinding {
  @NonNull
  public final View dividerCenter;

  @NonNull
  public final View eventPushBorder;

  @NonNull
  public final TextView eventPushCancel;

  @NonNull
  public final ImageView eventPushCat;

  @NonNull
  public final CheckBox eventPushCheckboxNight;

  @NonNull
  public final RoundConstraintLayout eventPushLayout;

  @NonNull
  public final TextView eventPushMessage1;

  @NonNull
  public final TextView eventPushOk;

  protected LayoutEventPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerCenter, View eventPushBorder, TextView eventPushCancel, ImageView eventPushCat,
      CheckBox eventPushCheckboxNight, RoundConstraintLayout eventPushLayout,
      TextView eventPushMessage1, TextView eventPushOk) {
    // The subclass resolves the views before this runs. The fields are final and are never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerCenter = dividerCenter;
    this.eventPushBorder = eventPushBorder;
    this.eventPushCancel = eventPushCancel;
    this.eventPushCat = eventPushCat;
    this.eventPushCheckboxNight = eventPushCheckboxNight;
    this.eventPushLayout = eventPushLayout;
    this.eventPushMessage1 = eventPushMessage1;
    this.eventPushOk = eventPushOk;
  }

  @NonNull
  public static LayoutEventPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_event_push, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_event_push, null, false, component);
  }

  public static LayoutEventPushBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventPushBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.layout_event_push);
  }
}
