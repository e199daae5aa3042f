/*
 * Produces RightBottomBadgeMapper objects for Dagger. The mapper has no dependencies, so get() is
 * a direct pass-through to newInstance().
 */
package com.naver.series.data.mapper.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RightBottomBadgeMapper_Factory implements Factory<RightBottomBadgeMapper> {
  /**
   * Despite the Singleton metadata above, this method creates a new mapper per call and stores
   * nothing between calls.
   */
  @Override
  public RightBottomBadgeMapper get() {
    return newInstance();
  }

  public static RightBottomBadgeMapper newInstance() {
    return new RightBottomBadgeMapper();
  }

  private static final class InstanceHolder {
    static final RightBottomBadgeMapper_Factory INSTANCE = new RightBottomBadgeMapper_Factory();
  }
}
