/*
 * Supplies DownloadRequestMapper objects, each wrapping a DownloadStateMapper taken from a
 * provider fixed at construction.
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadRequestMapper_Factory implements Factory<DownloadRequestMapper> {
  /**
   * Declared final, so the provider chosen in the constructor cannot be swapped later.
   */
  private final Provider<DownloadStateMapper> downloadStateMapperProvider;

  public DownloadRequestMapper_Factory(Provider<DownloadStateMapper> downloadStateMapperProvider) {
    this.downloadStateMapperProvider = downloadStateMapperProvider;
  }

  @Override
  public DownloadRequestMapper get() {
    // The state mapper is requested from the provider on each call, and a new request mapper is
    // built around it.
    return newInstance(downloadStateMapperProvider.get());
  }

  public static DownloadRequestMapper newInstance(
      DownloadStateMapper downloadStateMapper) {
    return new DownloadRequestMapper(downloadStateMapper);
  }
}
