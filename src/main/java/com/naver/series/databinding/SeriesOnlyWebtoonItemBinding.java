/*
 * Exposes the six views of the series-only webtoon item layout as typed fields and holds three
 * bindable inputs: the contents, a click handler and an event model. An instance comes from an
 * inflate overload, which creates the layout, or from bind, which wraps an existing root view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. The subclass implements the setters, which store a value and schedule a rebind, so
 * views change only once that pending binding runs; the getters return the stored value.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonContent;

public abstract class SeriesOnlyWebtoonItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorSeriesOnly;

  @NonNull
  public final TextView descriptionSeriesOnly;

  @NonNull
  public final TextView editedSeriesOnly;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView thumbSeriesOnly;

  @NonNull
  public final TextView titleSeriesOnly;

  /**
   * May be null; the subclass then clears the texts and badges and ignores clicks on the row.
   */
  @Bindable
  protected SeriesOnlyWebtoonContent mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * The subclass reads this only when the row is clicked, never while binding views.
   */
  @Bindable
  protected NdsEventModel mNdsEventModel;

  /**
   * _localFieldCount counts observed fields; the subclass passes 0.
   */
  protected SeriesOnlyWebtoonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorSeriesOnly, TextView descriptionSeriesOnly, TextView editedSeriesOnly,
      ImageView propertyBadge, ImageView thumbSeriesOnly, TextView titleSeriesOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorSeriesOnly = authorSeriesOnly;
    this.descriptionSeriesOnly = descriptionSeriesOnly;
    this.editedSeriesOnly = editedSeriesOnly;
    this.propertyBadge = propertyBadge;
    this.thumbSeriesOnly = thumbSeriesOnly;
    this.titleSeriesOnly = titleSeriesOnly;
  }

  public @Nullable SeriesOnlyWebtoonContent getContents() {
    return mContents;
  }

  public @Nullable ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public @Nullable NdsEventModel getNdsEventModel() {
    return mNdsEventModel;
  }

  public abstract void setContents(@Nullable SeriesOnlyWebtoonContent contents);

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

  @NonNull
  public static SeriesOnlyWebtoonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesOnlyWebtoonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; root may be null only when attachToRoot
    // is false.
    return (SeriesOnlyWebtoonItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.series_only_webtoon_item, root, attachToRoot, component);
  }

  @NonNull
  public static SeriesOnlyWebtoonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesOnlyWebtoonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attach, so the returned root has no parent layout params yet.
    return (SeriesOnlyWebtoonItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.series_only_webtoon_item, null, false, component);
  }

  public static SeriesOnlyWebtoonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesOnlyWebtoonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of series_only_webtoon_item and casts the binding found for it.
    return (SeriesOnlyWebtoonItemBinding)bind(component, view, R.layout.series_only_webtoon_item);
  }
}
