/*
 * Supplies ContentsMainButtonInfoMapper to Dagger by resolving its single IntegrationLogMapper
 * dependency from a provider and passing it to the mapper's constructor.
 */
package com.naver.series.data.mapper.contents.storytab;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsMainButtonInfoMapper_Factory implements Factory<ContentsMainButtonInfoMapper> {
  /**
   * Holds a provider rather than a mapper, so the IntegrationLogMapper is only looked up when
   * get() runs, once per call.
   */
  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public ContentsMainButtonInfoMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public ContentsMainButtonInfoMapper get() {
    // Builds a new mapper on every call; the singleton scope recorded in the annotation is not
    // applied inside this class.
    return newInstance(integrationLogMapperProvider.get());
  }

  public static ContentsMainButtonInfoMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new ContentsMainButtonInfoMapper(integrationLogMapper);
  }
}
