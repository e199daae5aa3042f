/*
 * Supplies RecentOpenContentsEntityMapper to Dagger by calling its no-argument constructor; get()
 * forwards to the static newInstance().
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentOpenContentsEntityMapper_Factory implements Factory<RecentOpenContentsEntityMapper> {
  @Override
  public RecentOpenContentsEntityMapper get() {
    // A new entity mapper is built each time. The singleton scope metadata is not enforced by
    // anything in this class.
    return newInstance();
  }

  public static RecentOpenContentsEntityMapper newInstance() {
    return new RecentOpenContentsEntityMapper();
  }

  private static final class InstanceHolder {
    static final RecentOpenContentsEntityMapper_Factory INSTANCE = new RecentOpenContentsEntityMapper_Factory();
  }
}
