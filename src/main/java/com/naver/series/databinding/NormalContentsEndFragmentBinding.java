/*
 * A typed handle for the normal_contents_end_fragment layout. Twelve public final fields give
 * direct access to its views and to two included layout bindings: the download session bar and the
 * volume sorting header. The layout has one variable, the download view model. The subclass's
 * setter writes it into a protected field, and getDownloadViewModel reads it back. Instances come
 * from inflate, which builds a fresh tree from the layout, or from bind, which attaches to an
 * existing tree. The overloads without a component fall through to the deprecated ones, passing
 * the default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.series.R;
import com.naver.series.common.ui.FastScroller;
import com.naver.series.end.CollapsingNestedScrollView;
import com.naver.series.end.EndDownloadViewModel;
import com.naver.series.end.EndToolBarView;

public abstract class NormalContentsEndFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingNestedScrollView collapsingScrollView;

  @NonNull
  public final FrameLayout contentsInfoFragmentContainer;

  /**
   * This field is a binding, not a view. The included layout keeps its own variables, and its
   * bindings are run from this binding's pass.
   */
  @NonNull
  public final EndDownloadSessionBottomBinding endDownloadSessionBottom;

  @NonNull
  public final FrameLayout endTutorialContainer;

  @NonNull
  public final FastScroller fastScroller;

  @NonNull
  public final TextView favoriteAlarmMessage;

  /**
   * This is also an included binding, with its own pending work and variables.
   */
  @NonNull
  public final EndContentsItemVolumeSortingBinding layoutEndVolumeHeader;

  @NonNull
  public final LottieAnimationView lottieviewDailyFreeGift;

  @NonNull
  public final FrameLayout noneServiceVolumeContainer;

  @NonNull
  public final RecyclerView recyclerviewEnd;

  @NonNull
  public final Toolbar toolbarEnd;

  @NonNull
  public final EndToolBarView toolbarLayout;

  /**
   * Marked bindable so that setting it can notify listeners of the matching property. It may be
   * null.
   */
  @Bindable
  protected EndDownloadViewModel mDownloadViewModel;

  /**
   * Every view argument is stored as given. The parameter order differs from the order of views in
   * the layout, so a subclass must pass them in exactly this sequence.
   */
  protected NormalContentsEndFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingNestedScrollView collapsingScrollView,
      FrameLayout contentsInfoFragmentContainer, EndDownloadSessionBottomBinding endDownloadSessionBottom,
      FrameLayout endTutorialContainer, FastScroller fastScroller, TextView favoriteAlarmMessage,
      EndContentsItemVolumeSortingBinding layoutEndVolumeHeader,
      LottieAnimationView lottieviewDailyFreeGift, FrameLayout noneServiceVolumeContainer,
      RecyclerView recyclerviewEnd, Toolbar toolbarEnd, EndToolBarView toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingScrollView = collapsingScrollView;
    this.contentsInfoFragmentContainer = contentsInfoFragmentContainer;
    this.endDownloadSessionBottom = endDownloadSessionBottom;
    this.endTutorialContainer = endTutorialContainer;
    this.fastScroller = fastScroller;
    this.favoriteAlarmMessage = favoriteAlarmMessage;
    this.layoutEndVolumeHeader = layoutEndVolumeHeader;
    this.lottieviewDailyFreeGift = lottieviewDailyFreeGift;
    this.noneServiceVolumeContainer = noneServiceVolumeContainer;
    this.recyclerviewEnd = recyclerviewEnd;
    this.toolbarEnd = toolbarEnd;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static NormalContentsEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NormalContentsEndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormalContentsEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to one layout. With attachToRoot true the new tree is added
    // to root; with false, root only lends its layout parameters.
    return ViewDataBinding.<NormalContentsEndFragmentBinding>inflateInternal(inflater, R.layout.normal_contents_end_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NormalContentsEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated tree detached.
    return ViewDataBinding.<NormalContentsEndFragmentBinding>inflateInternal(inflater, R.layout.normal_contents_end_fragment, null, false, component);
  }

  public static NormalContentsEndFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalContentsEndFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is untyped, so the result is cast. The cast holds only for a view inflated
    // from this layout.
    return (NormalContentsEndFragmentBinding)bind(component, view, R.layout.normal_contents_end_fragment);
  }

  /**
   * The subclass implements this to store the model, set its dirty bit and schedule a rebind.
   */
  public abstract void setDownloadViewModel(@Nullable EndDownloadViewModel downloadViewModel);

  @Nullable
  public EndDownloadViewModel getDownloadViewModel() {
    return mDownloadViewModel;
  }
}
