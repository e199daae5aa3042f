/*
 * Produces DownloadSessionEntityMapper objects, which need no constructor arguments, so this
 * factory holds no providers and get() delegates to newInstance().
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadSessionEntityMapper_Factory implements Factory<DownloadSessionEntityMapper> {
  @Override
  public DownloadSessionEntityMapper get() {
    return newInstance();
  }

  public static DownloadSessionEntityMapper newInstance() {
    return new DownloadSessionEntityMapper();
  }

  /**
   * Shared factory instance, created by the JVM only when this nested class is first touched.
   */
  private static final class InstanceHolder {
    static final DownloadSessionEntityMapper_Factory INSTANCE = new DownloadSessionEntityMapper_Factory();
  }
}
