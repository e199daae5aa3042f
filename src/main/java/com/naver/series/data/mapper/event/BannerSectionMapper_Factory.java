/*
 * Supplies BannerSectionMapper instances to Dagger's object graph. The mapper takes no
 * dependencies, so get() just delegates to newInstance(), which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BannerSectionMapper_Factory implements Factory<BannerSectionMapper> {
  @Override
  public BannerSectionMapper get() {
    // Builds a new mapper on every call, because this factory keeps no instance of its own.
    return newInstance();
  }

  public static BannerSectionMapper newInstance() {
    return new BannerSectionMapper();
  }

  private static final class InstanceHolder {
    static final BannerSectionMapper_Factory INSTANCE = new BannerSectionMapper_Factory();
  }
}
