/*
 * Declares the data-binding base for the event_detail_activity layout. It holds a ViewPager2,
 * title and subtitle text views, a toolbar and an EventDetailListViewModel variable. setViewModel
 * is left abstract for the concrete binding. inflate builds the tree with no parent and no attach,
 * using the default binding component unless one is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.R;
import com.naver.series.home.content.event.detail.viewmodel.EventDetailListViewModel;

public abstract class EventDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Starts null; being protected, it can be assigned only by subclasses and by classes in this
   * package.
   */
  protected EventDetailListViewModel mViewModel;

  protected EventDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, TextView titleText, TextView subtitleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EventDetailListViewModel viewModel);

  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot into a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_activity, null, false,
        component);
  }
}
