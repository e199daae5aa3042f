/*
 * Base binding for the age group feed layout, which two subclasses implement: a default one and an
 * sw600dp one. The gender button, tab pager container and divider are nullable because the sw600dp
 * subclass passes null for all three. The tab layout, title and pager are always present. The two
 * bindable values, ageGroupTitle and selectedGender, are stored here but written only through
 * abstract setters, so each subclass sets its own rebind rules. The static factories inflate or
 * bind the recommend_age_group_feed layout.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.naver.series.R;
import com.naver.series.common.widget.MarginScalableTabLayout;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.recommend.model.Gender;

public abstract class RecommendAgeGroupFeedBinding extends ViewDataBinding {
  /**
   * Null in the sw600dp subclass, so callers must check it before use, like containerTabPager and
   * divider.
   */
  @Nullable
  public final Button btnGender;

  @Nullable
  public final RoundConstraintLayout containerTabPager;

  @Nullable
  public final View divider;

  @NonNull
  public final MarginScalableTabLayout tablayoutAgeGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewpagerAgeGroup;

  /**
   * getAgeGroupTitle reads this field back. The subclass setter writes it and also decides whether
   * a rebind follows.
   */
  @Bindable
  protected String ageGroupTitle;

  /**
   * The default subclass uses this to choose the gender button's text and visibility. The sw600dp
   * subclass only stores it.
   */
  @Bindable
  protected Gender selectedGender;

  protected RecommendAgeGroupFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGender, RoundConstraintLayout containerTabPager, View divider,
      MarginScalableTabLayout tablayoutAgeGroup, TextView titleText, ViewPager viewpagerAgeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGender = btnGender;
    this.containerTabPager = containerTabPager;
    this.divider = divider;
    this.tablayoutAgeGroup = tablayoutAgeGroup;
    this.titleText = titleText;
    this.viewpagerAgeGroup = viewpagerAgeGroup;
  }

  @Nullable
  public Gender getSelectedGender() {
    return selectedGender;
  }

  /**
   * Implementations may or may not schedule a rebind. The sw600dp subclass only stores the value.
   */
  public abstract void setSelectedGender(@Nullable Gender gender);

  @Nullable
  public String getAgeGroupTitle() {
    return ageGroupTitle;
  }

  /**
   * Both subclasses mark the title dirty and request a rebind, though each uses its own dirty bit.
   */
  public abstract void setAgeGroupTitle(@Nullable String title);

  @NonNull
  public static RecommendAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is cast to this base type, so it works whichever subclass the layout id yields.
    // Check the nullable views before using them.
    return (RecommendAgeGroupFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_age_group_feed, null, false, component);
  }

  @NonNull
  public static RecommendAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecommendAgeGroupFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_age_group_feed, root, attachToRoot, component);
  }

  public static RecommendAgeGroupFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAgeGroupFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from recommend_age_group_feed. Either subclass may be returned, so
    // btnGender, containerTabPager and divider may be null.
    return (RecommendAgeGroupFeedBinding) ViewDataBinding.bind(component, view, R.layout.recommend_age_group_feed);
  }
}
