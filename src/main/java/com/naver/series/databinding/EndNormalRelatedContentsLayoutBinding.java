/*
 * Declares the typed view references and the two bindable variables, presenter and viewModel, for
 * R.layout.end_normal_related_contents_layout, plus static factories that inflate or bind that
 * layout. Every factory goes through ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * using the default DataBindingComponent unless one is passed. Subclasses supply the two setters
 * and decide when the variables reach the views.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate;

public abstract class EndNormalRelatedContentsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierMappingContentsType;

  @NonNull
  public final Barrier barrierMappingSerial;

  @NonNull
  public final TextView bundleContents;

  @NonNull
  public final TextView contentsComicMapping;

  @NonNull
  public final TextView contentsNovelMapping;

  @NonNull
  public final TextView mappingSeparated;

  @NonNull
  public final TextView mappingSerial;

  /**
   * Held only as fields here; the subclass setters write them and mark the binding dirty, and the
   * getters return the last value set, or null.
   */
  @Bindable
  protected ContentsInfoTitleClickDelegate presenter;

  @Bindable
  protected EndViewModel viewModel;

  /**
   * Each view argument is stored as-is in a final field, so these references stay fixed for the
   * life of the binding.
   */
  protected EndNormalRelatedContentsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierMappingContentsType, Barrier barrierMappingSerial,
      TextView bundleContents, TextView contentsComicMapping, TextView contentsNovelMapping,
      TextView mappingSeparated, TextView mappingSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierMappingContentsType = barrierMappingContentsType;
    this.barrierMappingSerial = barrierMappingSerial;
    this.bundleContents = bundleContents;
    this.contentsComicMapping = contentsComicMapping;
    this.contentsNovelMapping = contentsNovelMapping;
    this.mappingSeparated = mappingSeparated;
    this.mappingSerial = mappingSerial;
  }

  @NonNull
  public static EndNormalRelatedContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndNormalRelatedContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library pick the binding class that matches this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.end_normal_related_contents_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EndNormalRelatedContentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndNormalRelatedContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.end_normal_related_contents_layout, null, false, component);
  }

  public static EndNormalRelatedContentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndNormalRelatedContentsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from this layout; the layout id is passed so the library
    // can create the matching binding.
    return (EndNormalRelatedContentsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.end_normal_related_contents_layout);
  }

  /**
   * Gets the presenter
   */
  @Nullable
  public ContentsInfoTitleClickDelegate getPresenter() {
    return presenter;
  }

  /**
   * Gets the viewModel
   */
  @Nullable
  public EndViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Sets the presenter
   * 
   * @param presenter the presenter
   */
  public abstract void setPresenter(@Nullable ContentsInfoTitleClickDelegate presenter);

  /**
   * Sets the viewModel
   * 
   * @param viewModel the viewModel
   */
  public abstract void setViewModel(@Nullable EndViewModel viewModel);
}
