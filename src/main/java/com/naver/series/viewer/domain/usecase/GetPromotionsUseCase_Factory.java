/*
 * Supplies GetPromotionsUseCase objects for Dagger. get() resolves a ViewerInfoRepository from the
 * stored provider and passes it to newInstance, which calls the use case constructor, so each
 * get() returns a new use case.
 */
package com.naver.series.viewer.domain.usecase;

import com.naver.series.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPromotionsUseCase_Factory implements Factory<GetPromotionsUseCase> {
  private final Provider<ViewerInfoRepository> repositoryProvider;

  public GetPromotionsUseCase_Factory(Provider<ViewerInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromotionsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Only wraps the provider and resolves nothing yet.
  public static GetPromotionsUseCase_Factory create(
      Provider<ViewerInfoRepository> repositoryProvider) {
    return new GetPromotionsUseCase_Factory(repositoryProvider);
  }

  // Usable directly when a repository is already available, skipping the provider.
  public static GetPromotionsUseCase newInstance(ViewerInfoRepository repository) {
    return new GetPromotionsUseCase(repository);
  }
}
