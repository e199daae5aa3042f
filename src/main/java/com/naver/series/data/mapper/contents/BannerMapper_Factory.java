/*
 * Supplies BannerMapper objects to Dagger. With no dependencies, create() hands out one shared
 * factory, and every get() constructs a new mapper.
 */
package com.naver.series.data.mapper.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerMapper_Factory implements Factory<BannerMapper> {
  @Override
  public BannerMapper get() {
    return newInstance();
  }

  public static BannerMapper_Factory create() {
    // Always the same factory object, since it holds no Providers and has nothing per caller to
    // keep.
    return InstanceHolder.INSTANCE;
  }

  public static BannerMapper newInstance() {
    return new BannerMapper();
  }

  private static final class InstanceHolder {
    private static final BannerMapper_Factory INSTANCE = new BannerMapper_Factory();
  }
}
