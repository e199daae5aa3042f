/*
 * Declares the view fields of the daily free participation list layout and the static entry points
 * that inflate or bind it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and every bind overload ends in ViewDataBinding.bind. The default component is
 * filled in when the caller passes none. A subclass supplies the six views through the protected
 * constructor, which stores each in a final field once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

/**
 * The fields are public and final, so callers read the views directly and cannot replace them
 * after construction.
 */
@SuppressWarnings("unchecked")
public abstract class DailyFreeParticipationListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonDailyFreeComic;

  @NonNull
  public final TextView buttonDailyFreeNovel;

  @NonNull
  public final RecyclerView dailyFreeRecyclerview;

  @NonNull
  public final ImageView imageviewEmpty;

  @NonNull
  public final ConstraintLayout layoutDailyFreeEmpty;

  @NonNull
  public final TextView textviewDailyFreeEmptyMessage;

  /**
   * The arguments follow alphabetical field order. Three of them are TextView, so a swapped pair
   * would still compile but bind the wrong views; subclasses must keep this exact order.
   */
  protected DailyFreeParticipationListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonDailyFreeComic, TextView buttonDailyFreeNovel,
      RecyclerView dailyFreeRecyclerview, ImageView imageviewEmpty,
      ConstraintLayout layoutDailyFreeEmpty, TextView textviewDailyFreeEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDailyFreeComic = buttonDailyFreeComic;
    this.buttonDailyFreeNovel = buttonDailyFreeNovel;
    this.dailyFreeRecyclerview = dailyFreeRecyclerview;
    this.imageviewEmpty = imageviewEmpty;
    this.layoutDailyFreeEmpty = layoutDailyFreeEmpty;
    this.textviewDailyFreeEmptyMessage = textviewDailyFreeEmptyMessage;
  }

  @NonNull
  public static DailyFreeParticipationListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyFreeParticipationListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyFreeParticipationListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Uses the layout id from com.naver.series.R and passes the component through untyped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.daily_free_participation_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailyFreeParticipationListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false attach returns a view tree that has no parent until the caller adds
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.daily_free_participation_list_fragment, null, false, component);
  }

  public static DailyFreeParticipationListFragmentBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyFreeParticipationListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the daily_free_participation_list_fragment layout.
    return (DailyFreeParticipationListFragmentBinding)bind(component, view, R.layout.daily_free_participation_list_fragment);
  }
}
