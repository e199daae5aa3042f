/*
 * Produces DownloadSessionMapper objects without dependencies, so get() calls newInstance() and
 * yields a new mapper each time.
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadSessionMapper_Factory implements Factory<DownloadSessionMapper> {
  @Override
  public DownloadSessionMapper get() {
    return newInstance();
  }

  public static DownloadSessionMapper newInstance() {
    return new DownloadSessionMapper();
  }

  /**
   * One factory held lazily, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final DownloadSessionMapper_Factory INSTANCE = new DownloadSessionMapper_Factory();
  }
}
