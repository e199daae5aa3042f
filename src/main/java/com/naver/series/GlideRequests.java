/*
 * Request manager that makes every builder it hands out a GlideRequest and stores only
 * GlideOptions as its default options. as builds GlideRequest directly. The other overrides cast
 * what the superclass returns, which works when the superclass routes through as. Option objects
 * passed to w that are of a different class are first applied onto a fresh GlideOptions.
 */
package com.naver.series;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * {@link RequestManager} subclass that hands out {@link GlideRequest} builders and wraps
 * request options that are not {@link GlideOptions} into {@link GlideOptions}.
 */
@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  protected void w(@NonNull RequestOptions toSet) {
    // A GlideOptions is stored as given; any other RequestOptions is applied onto a new
    // GlideOptions, so the manager never keeps a plain RequestOptions.
    if (toSet instanceof GlideOptions) {
      super.w(toSet);
    } else {
      super.w(new GlideOptions().apply(toSet));
    }
  }

  @NonNull
  @Override
  @CheckResult
  @SuppressWarnings("unchecked")
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
      // Does not call the superclass method: building the subclass here is what makes the casts in
      // j, load and f succeed.
      return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> j() {
    return (GlideRequest<Drawable>) super.j();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> f() {
    return (GlideRequest<File>) super.f();
  }
}
