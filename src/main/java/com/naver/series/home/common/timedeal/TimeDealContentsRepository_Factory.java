/*
 * Creates TimeDealContentsRepository instances from a ContentsMapper. Each get takes a mapper from
 * the provider and passes it to newInstance, so every call produces a new repository.
 */
package com.naver.series.home.common.timedeal;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeDealContentsRepository_Factory implements Factory<TimeDealContentsRepository> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  /**
   * Only stores the provider; no mapper is resolved until get.
   */
  public TimeDealContentsRepository_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public TimeDealContentsRepository get() {
    return newInstance(contentsMapperProvider.get());
  }

  public static TimeDealContentsRepository_Factory create(
      Provider<ContentsMapper> contentsMapperProvider) {
    return new TimeDealContentsRepository_Factory(contentsMapperProvider);
  }

  /**
   * Static path for callers that already hold a mapper, skipping the provider.
   */
  public static TimeDealContentsRepository newInstance(ContentsMapper contentsMapper) {
    return new TimeDealContentsRepository(contentsMapper);
  }
}
