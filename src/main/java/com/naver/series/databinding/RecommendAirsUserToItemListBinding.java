/*
 * Holds typed references to the views of the recommend_airs_user_to_item_list layout and the three
 * bindable variables for it, and offers static factories that inflate or bind that layout. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that call ViewDataBinding and cast the result to this type. Concrete subclasses supply
 * the setters and decide which variables schedule a rebind. The view fields are fixed once in the
 * constructor and never reassigned.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

/**
 * Abstract so each layout variant can map its own view indexes; the two variants in this package
 * differ in whether containerRecyclerview exists.
 */
public abstract class RecommendAirsUserToItemListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnOption;

  @NonNull
  public final ImageView btnOptionClose;

  /**
   * Nullable because the Sw600dpImpl variant has no such view and passes null here, so check it
   * before use.
   */
  @Nullable
  public final ConstraintLayout containerRecyclerview;

  @NonNull
  public final RecyclerView contentsRecyclerview;

  @NonNull
  public final ConstraintLayout sectionTitle;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleSuffixText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclasses observe this value through updateRegistration, so a property change on it can
   * schedule a rebind.
   */
  @Bindable
  protected RecommendHomeSectionFeature.UserToItemListFeature mFeature;

  @Bindable
  protected NdsEventModel mNdsEventModel;

  @Bindable
  protected RecommendItemPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; both subclasses here
   * pass 1, used for the feature.
   */
  protected RecommendAirsUserToItemListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton btnOption, @NonNull ImageView btnOptionClose,
      @Nullable ConstraintLayout containerRecyclerview, @NonNull RecyclerView contentsRecyclerview,
      @NonNull ConstraintLayout sectionTitle, @NonNull TextView titleDescription,
      @NonNull TextView titleSuffixText, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOption = btnOption;
    this.btnOptionClose = btnOptionClose;
    this.containerRecyclerview = containerRecyclerview;
    this.contentsRecyclerview = contentsRecyclerview;
    this.sectionTitle = sectionTitle;
    this.titleDescription = titleDescription;
    this.titleSuffixText = titleSuffixText;
    this.titleText = titleText;
  }

  @Nullable
  public RecommendHomeSectionFeature.UserToItemListFeature getFeature() {
    return mFeature;
  }

  public abstract void setFeature(
      @Nullable RecommendHomeSectionFeature.UserToItemListFeature feature);

  @Nullable
  public NdsEventModel getNdsEventModel() {
    return mNdsEventModel;
  }

  public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

  @Nullable
  public RecommendItemPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable RecommendItemPresenter presenter);

  @NonNull
  public static RecommendAirsUserToItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendAirsUserToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, which the caller must
    // add to a hierarchy itself.
    return (RecommendAirsUserToItemListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_user_to_item_list, null, false, component);
  }

  @NonNull
  public static RecommendAirsUserToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendAirsUserToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root at once; otherwise root only
    // supplies layout params.
    return (RecommendAirsUserToItemListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_user_to_item_list, root, attachToRoot, component);
  }

  /**
   * Use on a view already inflated from this layout; the binding class returned depends on which
   * variant of the layout the view came from.
   */
  public static RecommendAirsUserToItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAirsUserToItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecommendAirsUserToItemListBinding)ViewDataBinding.bind(component, view, R.layout.recommend_airs_user_to_item_list);
  }
}
