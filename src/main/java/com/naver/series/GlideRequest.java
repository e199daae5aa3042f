/*
 * Keeps Glide's chained request-building calls typed as GlideRequest, so a chain that starts here
 * can go on to the next call without casting. Every override forwards to the RequestBuilder method
 * of the same name and casts the result back to GlideRequest. The cast succeeds because the
 * builder methods return this object or a clone of it, and clone keeps the runtime class.
 * Instances come from GlideRequests.as, which passes in the shared Glide instance, the owning
 * manager, the type the result is transcoded to and the context.
 */
package com.naver.series;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * {@link RequestBuilder} subclass whose chained calls keep returning a {@link GlideRequest}.
 */
@SuppressWarnings({"unused", "deprecation"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  // Package-private, so only code in this package, such as GlideRequests.as, can create a builder
  // directly.
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // Like the other overrides, this one adds no behaviour of its own: it only narrows the return
  // type so later chained calls resolve against GlideRequest.
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> m0(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // The listener type is tied to TranscodeType, so a listener written for a different resource
    // type does not compile here.
    return (GlideRequest<TranscodeType>) super.m0(requestListener);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> apply(
      @NonNull BaseRequestOptions<?> requestOptions) {
    // apply is not marked @CheckResult, unlike most overrides here, but the result is still cast
    // and returned for chaining.
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> c() {
    return (GlideRequest<TranscodeType>) super.c();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> clone() {
    // Object.clone keeps the runtime class, so the copy is also a GlideRequest. A shared base
    // request can be cloned and changed per use without changing the original.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  // Both unchecked suppression and the cast rely on the superclass returning this builder; the
  // decoded class itself is not checked against TranscodeType here.
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.decode(resourceClass);
  }

  @CheckResult
  @Override
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @Override
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideRequest<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> A0(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.A0(requestListener);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Integer integer) {
    return (GlideRequest<TranscodeType>) super.load(integer);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object obj) {
    // Java picks the overload by static type, so a Uri, Integer or String held in an Object
    // variable reaches this overload, not the typed ones above.
    return (GlideRequest<TranscodeType>) super.load(obj);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String str) {
    return (GlideRequest<TranscodeType>) super.load(str);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> O() {
    return (GlideRequest<TranscodeType>) super.O();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> P() {
    return (GlideRequest<TranscodeType>) super.P();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> Q() {
    return (GlideRequest<TranscodeType>) super.Q();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> R() {
    return (GlideRequest<TranscodeType>) super.R();
  }

  @CheckResult
  @Override
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public GlideRequest<TranscodeType> override(int overrideWidth, int overrideHeight) {
    // Both values are passed unchanged to the superclass; this method does no range checking.
    return (GlideRequest<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @CheckResult
  @Override
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
      @NonNull Y y) {
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  @CheckResult
  @Override
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @CheckResult
  @Override
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public GlideRequest<TranscodeType> d0(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.d0(sizeMultiplier);
  }

  @CheckResult
  @Override
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public GlideRequest<TranscodeType> e0(boolean skipMemoryCache) {
    return (GlideRequest<TranscodeType>) super.e0(skipMemoryCache);
  }

  @CheckResult
  @Override
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    // A null theme is accepted, as the annotation allows, and is forwarded unchanged.
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public GlideRequest<TranscodeType> g0(@NonNull Transformation<Bitmap> transformation) {
    // Only bitmap transformations are accepted by this overload.
    return (GlideRequest<TranscodeType>) super.g0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> l0(boolean isTransitionEnabled) {
    return (GlideRequest<TranscodeType>) super.l0(isTransitionEnabled);
  }
}
