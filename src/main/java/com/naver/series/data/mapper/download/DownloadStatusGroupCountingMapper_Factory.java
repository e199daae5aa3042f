/*
 * Produces DownloadStatusGroupCountingMapper objects, which take no constructor arguments, so the
 * factory stores nothing and get() forwards to newInstance() for a new mapper each call.
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadStatusGroupCountingMapper_Factory implements Factory<DownloadStatusGroupCountingMapper> {
  @Override
  public DownloadStatusGroupCountingMapper get() {
    return newInstance();
  }

  public static DownloadStatusGroupCountingMapper newInstance() {
    return new DownloadStatusGroupCountingMapper();
  }

  /**
   * Holds a single factory instance, which the JVM creates when this nested class is first used.
   */
  private static final class InstanceHolder {
    static final DownloadStatusGroupCountingMapper_Factory INSTANCE = new DownloadStatusGroupCountingMapper_Factory();
  }
}
