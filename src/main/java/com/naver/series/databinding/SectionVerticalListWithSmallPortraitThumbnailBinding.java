/*
 * Exposes the title text, more button, recycler view and container of the
 * section_vertical_list_with_small_portrait_thumbnail layout as typed fields. Callers either
 * inflate the layout or bind a view already inflated from it. Each path forwards to
 * ViewDataBinding with this layout id, and the matching subclass locates the views and handles
 * rebinds. The fields never change after construction.
 */
package com.naver.series.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SectionVerticalListWithSmallPortraitThumbnailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnMore;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sectionContainer;
  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Takes views that have already been found in the tree, so nothing here searches by id;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected SectionVerticalListWithSmallPortraitThumbnailBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.Button btnMore,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.constraintlayout.widget.ConstraintLayout sectionContainer,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.recyclerView = recyclerView;
    this.sectionContainer = sectionContainer;
    this.textViewTitle = textViewTitle;
  }

  public static SectionVerticalListWithSmallPortraitThumbnailBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionVerticalListWithSmallPortraitThumbnailBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, since the returned binding is
    // the class tied to the layout id.
    return (SectionVerticalListWithSmallPortraitThumbnailBinding)bind(component, view, com.naver.series.R.layout.section_vertical_list_with_small_portrait_thumbnail);
  }

  @NonNull
  public static SectionVerticalListWithSmallPortraitThumbnailBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component from DataBindingUtil, which is null if none was registered,
    // and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionVerticalListWithSmallPortraitThumbnailBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // provides layout parameters.
    return (SectionVerticalListWithSmallPortraitThumbnailBinding)inflateInternal(inflater, com.naver.series.R.layout.section_vertical_list_with_small_portrait_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static SectionVerticalListWithSmallPortraitThumbnailBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionVerticalListWithSmallPortraitThumbnailBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy itself.
    return (SectionVerticalListWithSmallPortraitThumbnailBinding)inflateInternal(inflater, com.naver.series.R.layout.section_vertical_list_with_small_portrait_thumbnail, null, false, component);
  }
}
