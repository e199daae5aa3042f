/*
 * Abstract binding for the novel viewer onboarding screen. It holds the close and OK buttons, the
 * indicator, the RecyclerView, the center Space and the bindable view model, plus static factories
 * that inflate that layout or bind an existing view. Subclasses supply setViewModel and the work
 * of pushing view-model values into the views.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.IndicatorLayout;
import com.naver.series.viewer.ui.novel.onboarding.NovelViewerOnboardingViewModel;

public abstract class NovelViewerOnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final IndicatorLayout indicatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceCenter;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, null until one is
   * set.
   */
  @Bindable
  protected NovelViewerOnboardingViewModel mViewModel;

  /**
   * The views arrive already cast from the binding slots; _localFieldCount is how many observables
   * the subclass watches.
   */
  protected NovelViewerOnboardingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, ImageButton btnOk, IndicatorLayout indicatorLayout,
      RecyclerView recyclerView, Space spaceCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.indicatorLayout = indicatorLayout;
    this.recyclerView = recyclerView;
    this.spaceCenter = spaceCenter;
  }

  public abstract void setViewModel(@Nullable NovelViewerOnboardingViewModel viewModel);

  @Nullable
  public NovelViewerOnboardingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static NovelViewerOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NovelViewerOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<NovelViewerOnboardingFragmentBinding>inflateInternal(inflater, R.layout.novel_viewer_onboarding_fragment, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is also added to root.
   */
  @NonNull
  public static NovelViewerOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NovelViewerOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NovelViewerOnboardingFragmentBinding>inflateInternal(inflater, R.layout.novel_viewer_onboarding_fragment, root, attachToRoot, component);
  }

  /**
   * Uses the default component; the view must already be inflated from the onboarding layout.
   */
  public static NovelViewerOnboardingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelViewerOnboardingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for that view under this layout id and casts it to this type.
    return (NovelViewerOnboardingFragmentBinding)bind(component, view, R.layout.novel_viewer_onboarding_fragment);
  }
}
