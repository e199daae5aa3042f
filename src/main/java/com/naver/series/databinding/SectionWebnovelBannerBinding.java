/*
 * Gives typed access to the background view, title text and banner recycler view of the
 * section_webnovel_banner layout. The root container has no public field here. Every static bind
 * and inflate overload resolves to a ViewDataBinding call with this layout id, and the concrete
 * subclass finds the views and runs rebinds. The three fields are fixed at construction.
 */
package com.naver.series.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SectionWebnovelBannerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View bannerBackgroundView;
  @NonNull
  public final android.widget.TextView bannerTitleTextView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerviewBanners;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and the three views arrive already
   * located by the subclass.
   */
  protected SectionWebnovelBannerBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.view.View bannerBackgroundView,
      android.widget.TextView bannerTitleTextView,
      androidx.recyclerview.widget.RecyclerView recyclerviewBanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBackgroundView = bannerBackgroundView;
    this.bannerTitleTextView = bannerTitleTextView;
    this.recyclerviewBanners = recyclerviewBanners;
  }

  public static SectionWebnovelBannerBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionWebnovelBannerBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Valid only for a view inflated from section_webnovel_banner; any other layout maps to
    // another binding class, and the cast fails.
    return (SectionWebnovelBannerBinding)bind(component, view, com.naver.series.R.layout.section_webnovel_banner);
  }

  @NonNull
  public static SectionWebnovelBannerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionWebnovelBannerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SectionWebnovelBannerBinding)inflateInternal(inflater, com.naver.series.R.layout.section_webnovel_banner, root, attachToRoot, component);
  }

  @NonNull
  public static SectionWebnovelBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionWebnovelBannerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has no parent layout
    // parameters yet.
    return (SectionWebnovelBannerBinding)inflateInternal(inflater, com.naver.series.R.layout.section_webnovel_banner, null, false, component);
  }
}
