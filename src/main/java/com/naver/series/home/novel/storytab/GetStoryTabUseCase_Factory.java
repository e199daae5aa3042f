/*
 * Supplies GetStoryTabUseCase objects built around a StoryTabRepository taken from a provider. get
 * pulls one repository per call and forwards it to newInstance, so every get returns a new use
 * case. create wraps the constructor for callers that hold only the provider.
 */
package com.naver.series.home.novel.storytab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStoryTabUseCase_Factory implements Factory<GetStoryTabUseCase> {
  private final Provider<StoryTabRepository> repositoryProvider;

  public GetStoryTabUseCase_Factory(Provider<StoryTabRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStoryTabUseCase get() {
    // The repository provider is asked again on each call; any sharing of the repository comes
    // from that provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetStoryTabUseCase_Factory create(
      Provider<StoryTabRepository> repositoryProvider) {
    return new GetStoryTabUseCase_Factory(repositoryProvider);
  }

  public static GetStoryTabUseCase newInstance(StoryTabRepository repository) {
    return new GetStoryTabUseCase(repository);
  }
}
