/*
 * Produces DownloadMapper objects with no dependencies, so get() only calls newInstance(), and
 * repeated calls return distinct mappers.
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadMapper_Factory implements Factory<DownloadMapper> {
  @Override
  public DownloadMapper get() {
    return newInstance();
  }

  public static DownloadMapper newInstance() {
    return new DownloadMapper();
  }

  /**
   * Lazily initialised single factory instance.
   */
  private static final class InstanceHolder {
    static final DownloadMapper_Factory INSTANCE = new DownloadMapper_Factory();
  }
}
