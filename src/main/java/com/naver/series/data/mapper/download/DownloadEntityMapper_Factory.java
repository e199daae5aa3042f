/*
 * Produces DownloadEntityMapper objects, which take no dependencies, so each get() call goes
 * through newInstance() and returns a separate mapper.
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadEntityMapper_Factory implements Factory<DownloadEntityMapper> {
  @Override
  public DownloadEntityMapper get() {
    return newInstance();
  }

  public static DownloadEntityMapper newInstance() {
    return new DownloadEntityMapper();
  }

  /**
   * Holds one factory instance, created lazily on the holder's first access.
   */
  private static final class InstanceHolder {
    static final DownloadEntityMapper_Factory INSTANCE = new DownloadEntityMapper_Factory();
  }
}
