/*
 * Exposes the more button, the list RecyclerView and the title text of the
 * section_daily_free_and_popularity layout as typed fields. There are no bindable variables, so
 * callers set up these views directly. Every static inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind for that layout id. The overloads without a component
 * argument supply DataBindingUtil's default component, and the deprecated ones take it explicitly.
 * The concrete subclass fills the fields from its mapped view array.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class SectionDailyFreeAndPopularityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView recyclerviewGenreDailyFreeAndPopularity;

  @NonNull
  public final TextView textviewGenreDailyFreeAndPopularityTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclass here
   * passes 0.
   */
  protected SectionDailyFreeAndPopularityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMore, RecyclerView recyclerviewGenreDailyFreeAndPopularity,
      TextView textviewGenreDailyFreeAndPopularityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.recyclerviewGenreDailyFreeAndPopularity = recyclerviewGenreDailyFreeAndPopularity;
    this.textviewGenreDailyFreeAndPopularityTitle = textviewGenreDailyFreeAndPopularityTitle;
  }

  @NonNull
  public static SectionDailyFreeAndPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionDailyFreeAndPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionDailyFreeAndPopularityBinding>inflateInternal(inflater, R.layout.section_daily_free_and_popularity, root, attachToRoot, component);
  }

  @NonNull
  public static SectionDailyFreeAndPopularityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionDailyFreeAndPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<SectionDailyFreeAndPopularityBinding>inflateInternal(inflater, R.layout.section_daily_free_and_popularity, null, false, component);
  }

  public static SectionDailyFreeAndPopularityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionDailyFreeAndPopularityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a section_daily_free_and_popularity layout.
    return (SectionDailyFreeAndPopularityBinding)bind(component, view, R.layout.section_daily_free_and_popularity);
  }
}
