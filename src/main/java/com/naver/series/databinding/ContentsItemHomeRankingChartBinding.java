/*
 * Holds the views of a home ranking chart row: author, rank change, free volume count, root
 * layout, middle dot, property badge, rank, thumbnail and title. It offers static inflate and bind
 * entry points for contents_item_home_ranking_chart. It declares no bindable variables, so the
 * code that uses it fills these views directly.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class ContentsItemHomeRankingChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView diffRankText;

  @NonNull
  public final TextView freeVolumeCount;

  @NonNull
  public final RoundConstraintLayout layoutRankingItem;

  @NonNull
  public final TextView middleDot;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleName;

  protected ContentsItemHomeRankingChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, TextView diffRankText, TextView freeVolumeCount,
      RoundConstraintLayout layoutRankingItem, TextView middleDot, ImageView propertyBadge,
      TextView rankText, RoundImageView thumbnail, TextView titleName) {
    // The local field count is supplied by the concrete binding, which is the only caller of this
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.diffRankText = diffRankText;
    this.freeVolumeCount = freeVolumeCount;
    this.layoutRankingItem = layoutRankingItem;
    this.middleDot = middleDot;
    this.propertyBadge = propertyBadge;
    this.rankText = rankText;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
  }

  @Deprecated
  @NonNull
  public static ContentsItemHomeRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the layout is a data binding layout whose concrete binding extends
    // this class.
    return (ContentsItemHomeRankingChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_home_ranking_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemHomeRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that binding adapters resolve the same way
    // throughout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemHomeRankingChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemHomeRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContentsItemHomeRankingChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_home_ranking_chart, null, false, component);
  }

  public static ContentsItemHomeRankingChartBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemHomeRankingChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from contents_item_home_ranking_chart, since the layout id is checked
    // against the view's tag.
    return (ContentsItemHomeRankingChartBinding)ViewDataBinding.bind(component, view, R.layout.contents_item_home_ranking_chart);
  }
}
