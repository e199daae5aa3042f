/*
 * Supplies RecentReadUiStateMapper objects to Dagger: get delegates to the static newInstance, and
 * because the mapper takes no dependencies, each call simply constructs a new mapper.
 */
package com.naver.series.feature.locker.recentread.uistate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentReadUiStateMapper_Factory implements Factory<RecentReadUiStateMapper> {
  @Override
  public RecentReadUiStateMapper get() {
    return newInstance();
  }

  public static RecentReadUiStateMapper newInstance() {
    return new RecentReadUiStateMapper();
  }

  /**
   * Holds one shared factory, created lazily the first time the holder class is loaded.
   */
  private static final class InstanceHolder {
    static final RecentReadUiStateMapper_Factory INSTANCE = new RecentReadUiStateMapper_Factory();
  }
}
