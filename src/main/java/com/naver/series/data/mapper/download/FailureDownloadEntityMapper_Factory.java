/*
 * Produces FailureDownloadEntityMapper objects, which take no dependencies, so get() simply calls
 * newInstance() and returns a separate mapper each time.
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FailureDownloadEntityMapper_Factory implements Factory<FailureDownloadEntityMapper> {
  @Override
  public FailureDownloadEntityMapper get() {
    return newInstance();
  }

  public static FailureDownloadEntityMapper newInstance() {
    return new FailureDownloadEntityMapper();
  }

  /**
   * Lazily created single factory, initialised the first time this holder class is accessed.
   */
  private static final class InstanceHolder {
    static final FailureDownloadEntityMapper_Factory INSTANCE = new FailureDownloadEntityMapper_Factory();
  }
}
