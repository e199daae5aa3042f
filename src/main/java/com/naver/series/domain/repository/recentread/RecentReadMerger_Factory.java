/*
 * Builds RecentReadMerger for Dagger without any dependencies; get() delegates to newInstance(),
 * which constructs and returns a new merger on every call.
 */
package com.naver.series.domain.repository.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentReadMerger_Factory implements Factory<RecentReadMerger> {
  @Override
  public RecentReadMerger get() {
    return newInstance();
  }

  public static RecentReadMerger newInstance() {
    return new RecentReadMerger();
  }

  /**
   * Holder class delays creating the shared factory until the holder is first touched, relying on
   * JVM class initialization for lazy, one-time setup.
   */
  private static final class InstanceHolder {
    static final RecentReadMerger_Factory INSTANCE = new RecentReadMerger_Factory();
  }
}
