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

public abstract class BannerItemBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerItemCopyright;

  @NonNull
  public final RoundImageView bookCoverScaleView;

  /**
   * Stores the views the subclass has already located into final fields, so each binding keeps the
   * same two views for its whole life.
   */
  protected BannerItemBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerItemCopyright, RoundImageView bookCoverScaleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItemCopyright = bannerItemCopyright;
    this.bookCoverScaleView = bookCoverScaleView;
  }

  @NonNull
  public static BannerItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerItemBookBinding>inflateInternal(inflater, R.layout.banner_item_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<BannerItemBookBinding>inflateInternal(inflater, R.layout.banner_item_book, null, false, component);
  }

  public static BannerItemBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerItemBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the cast relies on that view
    // having come from banner_item_book.
    return (BannerItemBookBinding)bind(component, view, R.layout.banner_item_book);
  }
}
