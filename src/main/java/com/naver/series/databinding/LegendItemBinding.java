/*
 * Declares the typed view handles for the legend_item layout and the static entry points that
 * inflate or bind it. All inflate overloads end up calling ViewDataBinding.inflateInternal with
 * R.layout.legend_item, and both bind overloads go through ViewDataBinding.bind with the same id.
 * The runtime returns the concrete LegendItemBindingImpl, whose constructor fills these fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class LegendItemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final RoundImageView imageviewLegendNovelsThumbnail;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final TextView textviewLegendNovelsAuthor;

  @NonNull
  public final TextView textviewLegendNovelsTitle;

  @NonNull
  public final TextView textviewLegendNovelsViewcount;

  /**
   * Only subclasses construct this. _localFieldCount tells the base class how many observable
   * slots to allocate.
   */
  protected LegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutItemBottomBadgeBinding bottomBadge, RoundImageView imageviewLegendNovelsThumbnail,
      RoundImageView rightBottomBadge, TextView textviewLegendNovelsAuthor,
      TextView textviewLegendNovelsTitle, TextView textviewLegendNovelsViewcount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.imageviewLegendNovelsThumbnail = imageviewLegendNovelsThumbnail;
    this.rightBottomBadge = rightBottomBadge;
    this.textviewLegendNovelsAuthor = textviewLegendNovelsAuthor;
    this.textviewLegendNovelsTitle = textviewLegendNovelsTitle;
    this.textviewLegendNovelsViewcount = textviewLegendNovelsViewcount;
  }

  @NonNull
  public static LegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is not attached to root unless attachToRoot is true; root is then used only for
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.legend_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.legend_item, null, false, component);
  }

  public static LegendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from legend_item.
    return (LegendItemBinding)bind(component, view, R.layout.legend_item);
  }
}
