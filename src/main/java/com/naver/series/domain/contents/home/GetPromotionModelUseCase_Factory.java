/*
 * Creates GetPromotionModelUseCase instances, each built around the ContentsHomeRepository that
 * the stored provider yields.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.contentshome.ContentsHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPromotionModelUseCase_Factory implements Factory<GetPromotionModelUseCase> {
  private final Provider<ContentsHomeRepository> repositoryProvider;

  public GetPromotionModelUseCase_Factory(Provider<ContentsHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromotionModelUseCase get() {
    // Resolves the provider on every call and constructs a new use case, so callers that need one
    // shared instance must hold on to it themselves.
    return newInstance(repositoryProvider.get());
  }

  public static GetPromotionModelUseCase newInstance(ContentsHomeRepository repository) {
    return new GetPromotionModelUseCase(repository);
  }
}
