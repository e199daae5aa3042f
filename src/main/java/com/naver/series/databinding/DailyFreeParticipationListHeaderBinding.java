/*
 * Declares the header binding for the daily free participation list: three public view fields and
 * one bindable view model. The subclass implements setViewModel and passes the views through the
 * protected constructor. getViewModel returns the last value stored, or null before any call. The
 * inflate and bind overloads chain down to ViewDataBinding with this layout's id, using the
 * default component when none is given.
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
import com.naver.series.my.dailyfree.DailyFreeParticipationListViewModel;

@SuppressWarnings("unchecked")
public abstract class DailyFreeParticipationListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dailyFreeAlarm;

  @NonNull
  public final ConstraintLayout dailyFreeAlarmSettings;

  @NonNull
  public final ImageView imageviewRightArrow;

  /**
   * Stored by the subclass's setViewModel and read back by getViewModel and during binding.
   */
  @Bindable
  protected DailyFreeParticipationListViewModel mViewModel;

  /**
   * Views must arrive in this order: alarm text, settings container, then arrow image.
   */
  protected DailyFreeParticipationListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dailyFreeAlarm, ConstraintLayout dailyFreeAlarmSettings,
      ImageView imageviewRightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeAlarm = dailyFreeAlarm;
    this.dailyFreeAlarmSettings = dailyFreeAlarmSettings;
    this.imageviewRightArrow = imageviewRightArrow;
  }

  /**
   * The subclass stores the model in mViewModel, sets a dirty bit and requests a rebind;
   * getViewModel depends on that field being kept current.
   */
  public abstract void setViewModel(@Nullable DailyFreeParticipationListViewModel viewModel);

  @Nullable
  public DailyFreeParticipationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DailyFreeParticipationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyFreeParticipationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyFreeParticipationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned here has a null view model until setViewModel is called.
    return ViewDataBinding.inflateInternal(inflater, R.layout.daily_free_participation_list_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailyFreeParticipationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.daily_free_participation_list_header, null, false, component);
  }

  public static DailyFreeParticipationListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyFreeParticipationListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the daily_free_participation_list_header layout.
    return (DailyFreeParticipationListHeaderBinding)bind(component, view, R.layout.daily_free_participation_list_header);
  }
}
