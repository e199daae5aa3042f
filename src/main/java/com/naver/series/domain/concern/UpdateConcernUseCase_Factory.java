/*
 * Builds an UpdateConcernUseCase around a ConcernRepository taken from the injected provider each
 * time get() runs.
 */
package com.naver.series.domain.concern;

import com.naver.series.domain.repository.concern.ConcernRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for {@link UpdateConcernUseCase} instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateConcernUseCase_Factory implements Factory<UpdateConcernUseCase>  {
  private final Provider<ConcernRepository> repositoryProvider;

  public UpdateConcernUseCase_Factory(Provider<ConcernRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateConcernUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Callers that already hold a repository can use this static entry point to build the use case
   * directly, without a provider. get() also goes through it, so both paths build the object the
   * same way.
   */
  public static UpdateConcernUseCase newInstance(ConcernRepository repository) {
    return new UpdateConcernUseCase(repository);
  }
}
