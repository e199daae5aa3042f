/*
 * Declares typed references to the label, the radio group and its three radio buttons of
 * layout_viewer_effect, together with the effect presenter variable. Static inflate and bind
 * factories create the views or attach to existing ones. The setter is abstract, and its
 * implementation marks the binding dirty so that the radio group's listener follows the presenter
 * on the next binding pass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.presenter.ViewerEffectSettingsPresenter;

public abstract class LayoutViewerEffectBinding extends ViewDataBinding {
  @NonNull
  public final TextView effectTextview;

  @NonNull
  public final RadioGroup viewerEffect;

  @NonNull
  public final RadioButton viewerEffect3d;

  @NonNull
  public final RadioButton viewerEffectNone;

  @NonNull
  public final RadioButton viewerEffectSlide;

  @Bindable
  protected ViewerEffectSettingsPresenter mEffectPresenter;

  /**
   * Every view is handed in already cast; the Impl passes them from its mapBindings slots, and
   * _localFieldCount is 0 there because nothing observable is tracked.
   */
  protected LayoutViewerEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView effectTextview, RadioGroup viewerEffect, RadioButton viewerEffect3d,
      RadioButton viewerEffectNone, RadioButton viewerEffectSlide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectTextview = effectTextview;
    this.viewerEffect = viewerEffect;
    this.viewerEffect3d = viewerEffect3d;
    this.viewerEffectNone = viewerEffectNone;
    this.viewerEffectSlide = viewerEffectSlide;
  }

  public abstract void setEffectPresenter(@Nullable ViewerEffectSettingsPresenter effectPresenter);

  @Nullable
  public ViewerEffectSettingsPresenter getEffectPresenter() {
    return mEffectPresenter;
  }

  @NonNull
  public static LayoutViewerEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then delegates to the deprecated overload that
    // inflates layout_viewer_effect with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerEffectBinding>inflateInternal(inflater, R.layout.layout_viewer_effect, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views with no parent and without attaching, so the caller must add the returned
    // root to a hierarchy itself.
    return ViewDataBinding.<LayoutViewerEffectBinding>inflateInternal(inflater, R.layout.layout_viewer_effect, null, false, component);
  }

  @NonNull
  public static LayoutViewerEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from layout_viewer_effect.
    return bind(component, view, R.layout.layout_viewer_effect);
  }
}
