/*
 * Base binding for the recommend_airs_item_to_contents_old_list layout. It exposes a title, a
 * description, a contents RecyclerView, an option button, and an exclusionBlind layout with a
 * message and a cancel button. Three bindable values (presenter, feature and ndsEventModel) are
 * kept here with getters. Their setters are abstract, so the subclass decides how each one is
 * applied to the views. The static factories inflate or bind this layout through ViewDataBinding
 * and cast the result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

public abstract class RecommendAirsItemToContentsOldListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelExecution;

  @NonNull
  public final ImageButton btnOption;

  @NonNull
  public final RecyclerView contentsRecyclerview;

  @NonNull
  public final RoundConstraintLayout exclusionBlind;

  @NonNull
  public final TextView msgExclusion;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleText;

  /**
   * Written only through the subclass's setPresenter. getPresenter returns null until that has
   * been called.
   */
  @Bindable
  protected RecommendItemPresenter presenter;

  /**
   * The declared type is the nested OldAirsItemToContentsListFeature, so setFeature accepts only
   * that feature type.
   */
  @Bindable
  protected RecommendHomeSectionFeature.OldAirsItemToContentsListFeature feature;

  /**
   * Returns null until setNdsEventModel has been called on the subclass.
   */
  @Bindable
  protected NdsEventModel ndsEventModel;

  protected RecommendAirsItemToContentsOldListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelExecution, ImageButton btnOption,
      RecyclerView contentsRecyclerview, RoundConstraintLayout exclusionBlind, TextView msgExclusion,
      TextView titleDescription, TextView titleText) {
    // The subclass resolves all seven views before calling this constructor. Each field is final
    // and is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelExecution = btnCancelExecution;
    this.btnOption = btnOption;
    this.contentsRecyclerview = contentsRecyclerview;
    this.exclusionBlind = exclusionBlind;
    this.msgExclusion = msgExclusion;
    this.titleDescription = titleDescription;
    this.titleText = titleText;
  }

  @Nullable
  public RecommendItemPresenter getPresenter() {
    return presenter;
  }

  /**
   * Each abstract setter leaves storing the value and scheduling a rebind to the subclass.
   */
  public abstract void setPresenter(@Nullable RecommendItemPresenter presenter);

  @Nullable
  public RecommendHomeSectionFeature.OldAirsItemToContentsListFeature getFeature() {
    return feature;
  }

  public abstract void setFeature(@Nullable RecommendHomeSectionFeature.OldAirsItemToContentsListFeature feature);

  @Nullable
  public NdsEventModel getNdsEventModel() {
    return ndsEventModel;
  }

  public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

  @NonNull
  public static RecommendAirsItemToContentsOldListBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendAirsItemToContentsOldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean that no parent layout params are applied and the
    // caller must attach the returned root.
    return (RecommendAirsItemToContentsOldListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_item_to_contents_old_list, null, false, component);
  }

  @NonNull
  public static RecommendAirsItemToContentsOldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendAirsItemToContentsOldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. Otherwise root only supplies layout
    // params.
    return (RecommendAirsItemToContentsOldListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_item_to_contents_old_list, root, attachToRoot, component);
  }

  public static RecommendAirsItemToContentsOldListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAirsItemToContentsOldListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout, since its layout id decides which binding
    // class is built for the cast.
    return (RecommendAirsItemToContentsOldListBinding) ViewDataBinding.bind(component, view, R.layout.recommend_airs_item_to_contents_old_list);
  }
}
