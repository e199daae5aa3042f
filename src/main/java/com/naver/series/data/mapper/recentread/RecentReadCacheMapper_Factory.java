/*
 * Supplies RecentReadCacheMapper to Dagger by calling its no-argument constructor; get() delegates
 * to the static newInstance().
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentReadCacheMapper_Factory implements Factory<RecentReadCacheMapper> {
  @Override
  public RecentReadCacheMapper get() {
    // Each call returns a distinct mapper, because the factory keeps no reference to earlier
    // results.
    return newInstance();
  }

  public static RecentReadCacheMapper newInstance() {
    return new RecentReadCacheMapper();
  }

  private static final class InstanceHolder {
    static final RecentReadCacheMapper_Factory INSTANCE = new RecentReadCacheMapper_Factory();
  }
}
