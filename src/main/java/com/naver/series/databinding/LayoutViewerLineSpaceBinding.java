/*
 * Declares the typed view holder for the line-spacing control layout. It exposes the two step
 * buttons, the divider, the header text and the two container layouts as final fields, and holds
 * the LineSpacingViewModel that a concrete subclass binds to them. The static inflate methods
 * create R.layout.layout_viewer_line_space, and the bind methods wrap a view that is already
 * inflated. Both go through ViewDataBinding, which picks the concrete class for that layout. The
 * shorter overloads pass DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.presenter.LineSpacingViewModel;

public abstract class LayoutViewerLineSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnLinespacingDecrease;

  @NonNull
  public final ImageButton btnLinespacingIncrease;

  @NonNull
  public final View dividerLinespacing;

  @NonNull
  public final ConstraintLayout sectionLinespacing;

  @NonNull
  public final TextView textviewViewerLinespacingHeader;

  @NonNull
  public final ConstraintLayout viewerSpaceLayout;

  /**
   * Kept here so the getter can return it. Only setLineSpacingViewModel in the subclass assigns
   * it, and it stays null until that runs.
   */
  @Bindable
  protected LineSpacingViewModel mLineSpacingViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields it must track.
   */
  protected LayoutViewerLineSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnLinespacingDecrease, ImageButton btnLinespacingIncrease, View dividerLinespacing,
      ConstraintLayout sectionLinespacing, TextView textviewViewerLinespacingHeader,
      ConstraintLayout viewerSpaceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLinespacingDecrease = btnLinespacingDecrease;
    this.btnLinespacingIncrease = btnLinespacingIncrease;
    this.dividerLinespacing = dividerLinespacing;
    this.sectionLinespacing = sectionLinespacing;
    this.textviewViewerLinespacingHeader = textviewViewerLinespacingHeader;
    this.viewerSpaceLayout = viewerSpaceLayout;
  }

  /**
   * The subclass implements this. Besides storing the value, it marks the dependent bindings dirty
   * and schedules a rebind.
   */
  public abstract void setLineSpacingViewModel(@Nullable LineSpacingViewModel lineSpacingViewModel);

  @Nullable
  public LineSpacingViewModel getLineSpacingViewModel() {
    return mLineSpacingViewModel;
  }

  @NonNull
  public static LayoutViewerLineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerLineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with a non-null root and false, root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_line_space, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerLineSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerLineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_line_space, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_viewer_line_space instead of inflating a new one.
   */
  public static LayoutViewerLineSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerLineSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutViewerLineSpaceBinding)bind(component, view, R.layout.layout_viewer_line_space);
  }
}
