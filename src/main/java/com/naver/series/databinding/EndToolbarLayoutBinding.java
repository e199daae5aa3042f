/*
 * Holds typed references to the views of R.layout.end_toolbar_layout, including two
 * LottieAnimationView icons, with static factories to inflate or bind that layout. It declares no
 * bindable variables or setters; callers reach the views through its final fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.series.R;

public abstract class EndToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout favoriteLayout;

  @NonNull
  public final TextView favoriteTextview;

  @NonNull
  public final LottieAnimationView icAlarm;

  @NonNull
  public final LottieAnimationView icFavorite;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Each view is stored once in a final field; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected EndToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alarmLayout, ConstraintLayout container, ConstraintLayout favoriteLayout,
      TextView favoriteTextview, LottieAnimationView icAlarm, LottieAnimationView icFavorite,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmLayout = alarmLayout;
    this.container = container;
    this.favoriteLayout = favoriteLayout;
    this.favoriteTextview = favoriteTextview;
    this.icAlarm = icAlarm;
    this.icFavorite = icFavorite;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static EndToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.end_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EndToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent layout parameters
    // and is not attached to any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.end_toolbar_layout, null, false, component);
  }

  public static EndToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this layout; the layout id tells the library which
    // binding to create for it.
    return (EndToolbarLayoutBinding)ViewDataBinding.bind(component, view, R.layout.end_toolbar_layout);
  }
}
