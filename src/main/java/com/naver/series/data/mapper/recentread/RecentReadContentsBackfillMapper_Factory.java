/*
 * Supplies RecentReadContentsBackfillMapper to Dagger by calling its no-argument constructor;
 * get() forwards to the static newInstance().
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata records no scope, so this binding is unscoped and each request gets a
 * new mapper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentReadContentsBackfillMapper_Factory implements Factory<RecentReadContentsBackfillMapper> {
  @Override
  public RecentReadContentsBackfillMapper get() {
    return newInstance();
  }

  public static RecentReadContentsBackfillMapper newInstance() {
    return new RecentReadContentsBackfillMapper();
  }

  private static final class InstanceHolder {
    static final RecentReadContentsBackfillMapper_Factory INSTANCE = new RecentReadContentsBackfillMapper_Factory();
  }
}
