/*
 * Supplies RecentReadContentsBackfillUpdateMapper to Dagger by calling its no-argument
 * constructor; get() forwards to the static newInstance().
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded in this metadata, unlike the singleton-scoped factories nearby, so every
 * get() produces a separate mapper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentReadContentsBackfillUpdateMapper_Factory implements Factory<RecentReadContentsBackfillUpdateMapper> {
  @Override
  public RecentReadContentsBackfillUpdateMapper get() {
    return newInstance();
  }

  public static RecentReadContentsBackfillUpdateMapper newInstance() {
    return new RecentReadContentsBackfillUpdateMapper();
  }

  private static final class InstanceHolder {
    static final RecentReadContentsBackfillUpdateMapper_Factory INSTANCE = new RecentReadContentsBackfillUpdateMapper_Factory();
  }
}
