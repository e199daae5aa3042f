/*
 * Builds StoryTabViewModel instances from two injected dependencies plus a ServiceType that is
 * known only at call time. It does not implement Factory, because its get needs that runtime
 * argument. StoryTabViewModel_AssistedFactory_Impl calls get with the argument. Each get fetches a
 * GetStoryTabUseCase and a ConcernUseCase from their providers and passes them, together with the
 * ServiceType, to newInstance.
 */
package com.naver.series.home.novel.storytab;

import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.freebox.hourlyfree.ConcernUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoryTabViewModel_Factory {
  private final Provider<GetStoryTabUseCase> getStoryTabUseCaseProvider;

  private final Provider<ConcernUseCase> concernUseCaseProvider;

  public StoryTabViewModel_Factory(Provider<GetStoryTabUseCase> getStoryTabUseCaseProvider,
      Provider<ConcernUseCase> concernUseCaseProvider) {
    this.getStoryTabUseCaseProvider = getStoryTabUseCaseProvider;
    this.concernUseCaseProvider = concernUseCaseProvider;
  }

  public StoryTabViewModel get(ServiceType serviceType) {
    // Example: get(type) calls newInstance(useCase, concern, type), which calls new
    // StoryTabViewModel(useCase, concern, type). The ServiceType passes through unchanged, and the
    // providers are asked again on every call.
    return newInstance(getStoryTabUseCaseProvider.get(), concernUseCaseProvider.get(), serviceType);
  }

  public static StoryTabViewModel_Factory create(
      Provider<GetStoryTabUseCase> getStoryTabUseCaseProvider,
      Provider<ConcernUseCase> concernUseCaseProvider) {
    return new StoryTabViewModel_Factory(getStoryTabUseCaseProvider, concernUseCaseProvider);
  }

  /**
   * Usable without providers when both use cases are already at hand; argument order matches the
   * StoryTabViewModel constructor.
   */
  public static StoryTabViewModel newInstance(GetStoryTabUseCase getStoryTabUseCase,
      ConcernUseCase concernUseCase, ServiceType serviceType) {
    return new StoryTabViewModel(getStoryTabUseCase, concernUseCase, serviceType);
  }
}
