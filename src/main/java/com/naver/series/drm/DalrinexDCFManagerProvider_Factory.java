/*
 * Supplies DalrinexDCFManagerProvider instances to Dagger by calling its no-argument constructor;
 * with the Singleton scope metadata, any caching happens in the component rather than in this
 * factory.
 */
package com.naver.series.drm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DalrinexDCFManagerProvider_Factory implements Factory<DalrinexDCFManagerProvider> {
  @Override
  public DalrinexDCFManagerProvider get() {
    // No scope is applied here: every get() returns a fresh DalrinexDCFManagerProvider.
    return newInstance();
  }

  public static DalrinexDCFManagerProvider newInstance() {
    return new DalrinexDCFManagerProvider();
  }

  /**
   * The JVM initializes this nested class on first access, so INSTANCE is built lazily.
   */
  private static final class InstanceHolder {
    static final DalrinexDCFManagerProvider_Factory INSTANCE = new DalrinexDCFManagerProvider_Factory();
  }
}
