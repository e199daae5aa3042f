/*
 * Supplies RightContentsBackfillUpdateEntityMapper to Dagger by calling its no-argument
 * constructor; get() forwards to the static newInstance().
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RightContentsBackfillUpdateEntityMapper_Factory implements Factory<RightContentsBackfillUpdateEntityMapper> {
  @Override
  public RightContentsBackfillUpdateEntityMapper get() {
    // Every call creates a new mapper. The singleton scope appears only as metadata, and this
    // class keeps no instance to reuse.
    return newInstance();
  }

  public static RightContentsBackfillUpdateEntityMapper newInstance() {
    return new RightContentsBackfillUpdateEntityMapper();
  }

  private static final class InstanceHolder {
    static final RightContentsBackfillUpdateEntityMapper_Factory INSTANCE = new RightContentsBackfillUpdateEntityMapper_Factory();
  }
}
