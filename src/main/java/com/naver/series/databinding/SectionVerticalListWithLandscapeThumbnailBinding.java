/*
 * Gives typed access to the views of the section_vertical_list_with_landscape_thumbnail layout: a
 * title, a more button, a recycler view and the constraint layout that holds them. Every static
 * entry point ends in ViewDataBinding's bind or inflateInternal with this layout id. A concrete
 * subclass supplies the view lookup and the rebinding. The four view fields are set once in the
 * constructor and stay fixed.
 */
package com.naver.series.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SectionVerticalListWithLandscapeThumbnailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnMore;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sectionContainer;
  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Subclasses pass views they have already located in the inflated tree. _localFieldCount is the
   * number of observable fields the subclass watches, and it goes straight to ViewDataBinding.
   */
  protected SectionVerticalListWithLandscapeThumbnailBinding(Object _bindingComponent, android.view.View _root,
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

  public static SectionVerticalListWithLandscapeThumbnailBinding bind(@NonNull android.view.View view) {
    // Falls back to whatever component DataBindingUtil holds as its default, which is null when
    // none was set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionVerticalListWithLandscapeThumbnailBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from this layout, because the lookup
    // returns the binding class registered for the layout id.
    return (SectionVerticalListWithLandscapeThumbnailBinding)bind(component, view, com.naver.series.R.layout.section_vertical_list_with_landscape_thumbnail);
  }

  @NonNull
  public static SectionVerticalListWithLandscapeThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the new root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionVerticalListWithLandscapeThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SectionVerticalListWithLandscapeThumbnailBinding)inflateInternal(inflater, com.naver.series.R.layout.section_vertical_list_with_landscape_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static SectionVerticalListWithLandscapeThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionVerticalListWithLandscapeThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root has no parent layout
    // parameters until the caller adds it somewhere.
    return (SectionVerticalListWithLandscapeThumbnailBinding)inflateInternal(inflater, com.naver.series.R.layout.section_vertical_list_with_landscape_thumbnail, null, false, component);
  }
}
