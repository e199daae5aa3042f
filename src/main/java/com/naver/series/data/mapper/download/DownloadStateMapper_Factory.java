/*
 * Produces DownloadStateMapper objects with no dependencies; the download request mapper in this
 * package takes one as its constructor argument.
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadStateMapper_Factory implements Factory<DownloadStateMapper> {
  @Override
  public DownloadStateMapper get() {
    return newInstance();
  }

  public static DownloadStateMapper newInstance() {
    return new DownloadStateMapper();
  }

  /**
   * Lazily created single factory, initialised on first access to the holder.
   */
  private static final class InstanceHolder {
    static final DownloadStateMapper_Factory INSTANCE = new DownloadStateMapper_Factory();
  }
}
