/*
 * Holds direct references to eight views of the ranking_contents_list_fragment layout, among them
 * a RecyclerView, a tab layout, a scroll-to-top button and an empty-state cover with image and
 * title, and supplies static factories to inflate that layout or attach to an already inflated
 * view. A subclass passes the mapped views to the constructor, which assigns each final field
 * once; all are NonNull. Overloads without a component forward to DataBindingUtil's default
 * component and end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class RankingContentsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coverEmptyContents;

  @NonNull
  public final TextView emptyTextTitle;

  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout subMenu;

  @NonNull
  public final RecyclerView rankingRecyclerView;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout;

  @NonNull
  public final PaddingScalableTabLayout subTabLayout;

  /**
   * Parameter order is alphabetical, unlike the field order; coverEmptyContents and subMenu are
   * both ConstraintLayouts, so swapping them compiles but binds the wrong view.
   */
  protected RankingContentsListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnScrollTop, ConstraintLayout coverEmptyContents,
      ImageView emptyImage, TextView emptyTextTitle, RecyclerView rankingRecyclerView,
      RoundConstraintLayout roundConstraintLayout, ConstraintLayout subMenu,
      PaddingScalableTabLayout subTabLayout) {
    // The shown subclass passes 0 local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollTop = btnScrollTop;
    this.coverEmptyContents = coverEmptyContents;
    this.emptyImage = emptyImage;
    this.emptyTextTitle = emptyTextTitle;
    this.rankingRecyclerView = rankingRecyclerView;
    this.roundConstraintLayout = roundConstraintLayout;
    this.subMenu = subMenu;
    this.subTabLayout = subTabLayout;
  }

  @NonNull
  public static RankingContentsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; attachToRoot true adds the inflated view to root, false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingContentsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ranking_contents_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RankingContentsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingContentsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root's XML layout params are not resolved against a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ranking_contents_list_fragment, null, false, component);
  }

  /**
   * For a view already inflated from ranking_contents_list_fragment.
   */
  public static RankingContentsListFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingContentsListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RankingContentsListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.ranking_contents_list_fragment);
  }
}
