/*
 * Exposes the views of the contents_item_locker_scrap layout and one bindable item, a
 * ViewerScrapContents, to code that fills a scrap row. Callers get an instance through inflate or
 * bind, which hand the layout resource to the data binding library. setItem is left to the
 * concrete subclass, which stores the item in mItem and schedules the views to refresh. The
 * overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component, so every path ends in inflateInternal or ViewDataBinding.bind.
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
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.scrap.ViewerScrapContents;

public abstract class ContentsItemLockerScrapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final RoundImageView imageviewThumbnail;

  @NonNull
  public final TextView textviewContent;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewTitle;

  @Bindable
  protected ViewerScrapContents mItem;

  protected ContentsItemLockerScrapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewArrow, RoundImageView imageviewThumbnail, TextView textviewContent,
      TextView textviewDate, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewArrow = imageviewArrow;
    this.imageviewThumbnail = imageviewThumbnail;
    this.textviewContent = textviewContent;
    this.textviewDate = textviewDate;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Abstract: storing the item and refreshing the row's views falls to the concrete subclass.
   */
  public abstract void setItem(@Nullable ViewerScrapContents item);

  @Nullable
  public ViewerScrapContents getItem() {
    return mItem;
  }

  @NonNull
  public static ContentsItemLockerScrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemLockerScrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentsItemLockerScrapBinding>inflateInternal(inflater, R.layout.contents_item_locker_scrap, null, false, bindingComponent);
  }

  @NonNull
  public static ContentsItemLockerScrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemLockerScrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentsItemLockerScrapBinding>inflateInternal(inflater, R.layout.contents_item_locker_scrap, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from contents_item_locker_scrap; the result is cast, so the view
   * must come from that layout.
   */
  public static ContentsItemLockerScrapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemLockerScrapBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ContentsItemLockerScrapBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_locker_scrap);
  }
}
