/*
 * Supplies SetCleanBotStateUseCase from a StateRepository provider, the same repository type that
 * GetCleanBotStateUseCase_Factory gives to the reading use case. get() resolves the provider and
 * calls newInstance to construct the use case. The static create forwards to the constructor as a
 * second way to build the factory.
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
public final class SetCleanBotStateUseCase_Factory implements Factory<SetCleanBotStateUseCase> {
  private Provider<StateRepository> stateRepositoryProvider;

  public SetCleanBotStateUseCase_Factory(Provider<StateRepository> stateRepositoryProvider) {
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public SetCleanBotStateUseCase get() {
    return newInstance(stateRepositoryProvider.get());
  }

  /**
   * create adds no logic; it is equivalent to calling the constructor with the same provider.
   */
  public static SetCleanBotStateUseCase_Factory create(
      Provider<StateRepository> stateRepositoryProvider) {
    return new SetCleanBotStateUseCase_Factory(stateRepositoryProvider);
  }

  public static SetCleanBotStateUseCase newInstance(StateRepository stateRepository) {
    return new SetCleanBotStateUseCase(stateRepository);
  }
}
