/*
 * Declares the binding for the recommend_first_user_recommend_content layout, exposing its reset
 * button, content RecyclerView and title image as public final fields. It has no bindable
 * variables, so callers get it through inflate or bind and then work with the three views
 * directly.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class RecommendFirstUserRecommendContentBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from views located in the inflated layout.
   */
  @NonNull
  public final Button buttonReset;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final ImageView titleContent;

  protected RecommendFirstUserRecommendContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonReset, RecyclerView listContent, ImageView titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReset = buttonReset;
    this.listContent = listContent;
    this.titleContent = titleContent;
  }

  @NonNull
  public static RecommendFirstUserRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, which supplies
    // this layout's resource id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendFirstUserRecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendFirstUserRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<RecommendFirstUserRecommendContentBinding>inflateInternal(inflater, R.layout.recommend_first_user_recommend_content, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RecommendFirstUserRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendFirstUserRecommendContentBinding>inflateInternal(inflater, R.layout.recommend_first_user_recommend_content, root, attachToRoot, component);
  }

  public static RecommendFirstUserRecommendContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendFirstUserRecommendContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the layout id
    // selects the concrete class, which is why the cast holds.
    return (RecommendFirstUserRecommendContentBinding)bind(component, view, R.layout.recommend_first_user_recommend_content);
  }
}
