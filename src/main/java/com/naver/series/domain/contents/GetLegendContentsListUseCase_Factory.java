/*
 * Produces GetLegendContentsListUseCase instances for Dagger by feeding the LegendRepository from
 * its provider into the use case constructor.
 */
package com.naver.series.domain.contents;

import com.naver.series.domain.repository.contents.LegendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLegendContentsListUseCase_Factory implements Factory<GetLegendContentsListUseCase> {
  private final Provider<LegendRepository> repositoryProvider;

  public GetLegendContentsListUseCase_Factory(Provider<LegendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLegendContentsListUseCase get() {
    // No instance is cached here. Two calls to get() yield two distinct use case objects, each
    // wrapping whatever repository the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetLegendContentsListUseCase newInstance(LegendRepository repository) {
    return new GetLegendContentsListUseCase(repository);
  }
}
