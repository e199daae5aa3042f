/*
 * Supplies GetCleanBotStateUseCase by resolving a single StateRepository provider in get() and
 * passing it to newInstance, which calls the constructor. The best, fan, newest, reply-paging and
 * reply-parent factories in this package take this use case as a dependency.
 */
package com.naver.webtoon.comment.domain.usecase;

import com.naver.webtoon.comment.domain.repository.StateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCleanBotStateUseCase_Factory implements Factory<GetCleanBotStateUseCase> {
  private Provider<StateRepository> stateRepositoryProvider;

  public GetCleanBotStateUseCase_Factory(Provider<StateRepository> stateRepositoryProvider) {
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public GetCleanBotStateUseCase get() {
    // The repository is fetched here rather than in the constructor, so it need not exist yet when
    // the factory is built.
    return newInstance(stateRepositoryProvider.get());
  }

  public static GetCleanBotStateUseCase newInstance(StateRepository stateRepository) {
    return new GetCleanBotStateUseCase(stateRepository);
  }
}
