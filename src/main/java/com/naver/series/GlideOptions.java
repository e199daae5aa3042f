/*
 * Subclass of Glide's RequestOptions that re-declares builder methods so each returns GlideOptions
 * rather than the base type, which keeps chained calls typed as this class. Every method calls the
 * superclass method of the same name with the same arguments and casts the result. If the
 * superclass returned an object of any other runtime type, the cast would throw
 * ClassCastException.
 */
package com.naver.series;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public GlideOptions set(Option option, Object value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public GlideOptions sizeMultiplier(float multiplier) {
    return (GlideOptions) super.sizeMultiplier(multiplier);
  }

  @Override
  public GlideOptions e0(boolean flag) {
    return (GlideOptions) super.e0(flag);
  }

  @Override
  public GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  public GlideOptions g0(Transformation transformation) {
    return (GlideOptions) super.g0(transformation);
  }

  /**
   * Declared final, as the varargs signature requires here; a call with no transformations passes
   * an empty array to the superclass.
   */
  @Override
  public final GlideOptions k0(Transformation... transformations) {
    return (GlideOptions) super.k0(transformations);
  }

  @Override
  public GlideOptions l0(boolean flag) {
    return (GlideOptions) super.l0(flag);
  }

  /**
   * Accepts any BaseRequestOptions, not only GlideOptions; only the returned object is cast.
   */
  @Override
  public GlideOptions apply(BaseRequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  public GlideOptions b() {
    return (GlideOptions) super.b();
  }

  /**
   * Narrows the return type to GlideOptions, which Java allows for overrides; callers get a typed
   * copy without casting.
   */
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  /**
   * Takes a raw Class, so any resource class can be passed without a generic type check.
   */
  @Override
  public GlideOptions decode(Class resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public GlideOptions O() {
    return (GlideOptions) super.O();
  }

  @Override
  public GlideOptions P() {
    return (GlideOptions) super.P();
  }

  @Override
  public GlideOptions Q() {
    return (GlideOptions) super.Q();
  }

  @Override
  public GlideOptions R() {
    return (GlideOptions) super.R();
  }

  /**
   * Passes the int argument through unchanged; the cast follows the same rule as every other
   * method here.
   */
  @Override
  public GlideOptions U(int value) {
    return (GlideOptions) super.U(value);
  }
}
