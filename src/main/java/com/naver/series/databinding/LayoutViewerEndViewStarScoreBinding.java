/*
 * Declares the views of the viewer end screen's star-score block and its one bindable input, a
 * Contents value, plus static factories that inflate layout_viewer_end_view_star_score or bind to
 * a view already inflated from it. A subclass implements setContents and does the binding;
 * getContents only returns the protected field the setter writes. The factories that take no
 * component pass DataBindingUtil's default component through to inflateInternal or bind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.model.Contents;

public abstract class LayoutViewerEndViewStarScoreBinding extends ViewDataBinding {
  /**
   * The rating button; the implementation makes it clickable only while the user has not yet
   * rated.
   */
  @NonNull
  public final ConstraintLayout btnStarScore;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final ConstraintLayout layoutAvgStar;

  @NonNull
  public final ConstraintLayout layoutViewerEndStar;

  /**
   * Shows the average score formatted through a string resource.
   */
  @NonNull
  public final TextView textviewScore;

  @NonNull
  public final TextView textviewStar;

  /**
   * Nullable; when it is null the implementation shows an average of zero and the not-rated state.
   */
  @Bindable
  protected Contents mContents;

  /**
   * Views come pre-resolved from the inflated layout; _localFieldCount is the number of observable
   * fields tracked.
   */
  protected LayoutViewerEndViewStarScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnStarScore, ImageView imageStar,
      ConstraintLayout layoutAvgStar, ConstraintLayout layoutViewerEndStar, TextView textviewScore,
      TextView textviewStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStarScore = btnStarScore;
    this.imageStar = imageStar;
    this.layoutAvgStar = layoutAvgStar;
    this.layoutViewerEndStar = layoutViewerEndStar;
    this.textviewScore = textviewScore;
    this.textviewStar = textviewStar;
  }

  /**
   * Implementations must mark the value dirty and request a rebind, or the score views keep their
   * old text.
   */
  public abstract void setContents(@Nullable Contents contents);

  @Nullable
  public Contents getContents() {
    return mContents;
  }

  @NonNull
  public static LayoutViewerEndViewStarScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewerEndViewStarScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerEndViewStarScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached.
    return ViewDataBinding.<LayoutViewerEndViewStarScoreBinding>inflateInternal(inflater, R.layout.layout_viewer_end_view_star_score, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutViewerEndViewStarScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerEndViewStarScoreBinding>inflateInternal(inflater, R.layout.layout_viewer_end_view_star_score, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the star-score layout for the cast in the overload to match.
   */
  public static LayoutViewerEndViewStarScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerEndViewStarScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutViewerEndViewStarScoreBinding)bind(component, view, R.layout.layout_viewer_end_view_star_score);
  }
}
