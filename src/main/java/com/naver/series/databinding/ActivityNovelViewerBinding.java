package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.ViewerContainerLayout;
import com.naver.series.viewer.event.RewardEventPushView;

/**
 * Holds the views of R.layout.activity_novel_viewer and the bindable night-mode flag.
 * getIsNightMode returns null until setIsNightMode has run.
 */
public abstract class ActivityNovelViewerBinding extends ViewDataBinding {
  public final RewardEventPushView rewardEventPush;

  public final ViewerContainerLayout viewerContainer;

  public final ConstraintLayout viewerSettingsContainer;

  /**
   * May be null. A null value binds as false, which leaves the night-mode overlay hidden.
   */
  @Bindable
  protected Boolean mIsNightMode;

  protected ActivityNovelViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RewardEventPushView rewardEventPush, ViewerContainerLayout viewerContainer,
      ConstraintLayout viewerSettingsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardEventPush = rewardEventPush;
    this.viewerContainer = viewerContainer;
    this.viewerSettingsContainer = viewerSettingsContainer;
  }

  /**
   * Setting the flag only marks it dirty and schedules a rebind. The overlay changes when the
   * bindings next execute.
   */
  public abstract void setIsNightMode(Boolean isNightMode);

  public Boolean getIsNightMode() {
    return mIsNightMode;
  }

  public static ActivityNovelViewerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param root The root viewgroup for the view
   * @param attachToRoot Whether to attach to the root viewgroup
   * @param component The DataBindingComponent
   * @return The ActivityNovelViewerBinding for the View, whose root ViewGroup was passed as the
   * root to LayoutInflater.inflate()
   */
  @Deprecated
  public static ActivityNovelViewerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityNovelViewerBinding>inflateInternal(inflater, R.layout.activity_novel_viewer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the returned root view.
   */
  public static ActivityNovelViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The DataBindingComponent
   * @return The ActivityNovelViewerBinding for the View, whose root ViewGroup was passed as the
   * root to LayoutInflater.inflate()
   */
  @Deprecated
  public static ActivityNovelViewerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityNovelViewerBinding>inflateInternal(inflater, R.layout.activity_novel_viewer, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from R.layout.activity_novel_viewer. The result is
   * cast to this type.
   */
  public static ActivityNovelViewerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param view The view to bind.
   * @param component The DataBindingComponent
   * @return The ActivityNovelViewerBinding bound to view.
   */
  @Deprecated
  public static ActivityNovelViewerBinding bind(View view, Object component) {
    return (ActivityNovelViewerBinding)bind(component, view, R.layout.activity_novel_viewer);
  }
}
