/*
 * Builds ContentsMetadataRepositoryImpl for Dagger from two providers, one for SeriesApiService
 * and one for ContentsMapper. get() asks each provider for a value and passes both through
 * newInstance to the constructor, and the factory keeps no other state.
 */
package com.naver.series.data.contents;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContentsMetadataRepositoryImpl_Factory implements Factory<ContentsMetadataRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<ContentsMapper> mapperProvider;

  public ContentsMetadataRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ContentsMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ContentsMetadataRepositoryImpl get() {
    // Arguments are evaluated left to right, so the service provider is asked before the mapper
    // provider; if either throws, no repository is built.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static ContentsMetadataRepositoryImpl newInstance(SeriesApiService service,
      ContentsMapper mapper) {
    return new ContentsMetadataRepositoryImpl(service, mapper);
  }
}
