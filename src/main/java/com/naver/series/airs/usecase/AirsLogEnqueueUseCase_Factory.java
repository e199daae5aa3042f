/*
 * Creates AirsLogEnqueueUseCase for Dagger, giving it the AirsLogRepository that one provider
 * returns.
 */
package com.naver.series.airs.usecase;

import com.naver.series.airs.AirsLogRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each get call builds a separate use case, and only the repository may be shared,
 * depending on its provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirsLogEnqueueUseCase_Factory implements Factory<AirsLogEnqueueUseCase> {
  private final Provider<AirsLogRepository> repositoryProvider;

  public AirsLogEnqueueUseCase_Factory(Provider<AirsLogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AirsLogEnqueueUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AirsLogEnqueueUseCase_Factory create(
      Provider<AirsLogRepository> repositoryProvider) {
    return new AirsLogEnqueueUseCase_Factory(repositoryProvider);
  }

  /**
   * Static constructor shortcut for callers that already hold a repository.
   */
  public static AirsLogEnqueueUseCase newInstance(AirsLogRepository repository) {
    return new AirsLogEnqueueUseCase(repository);
  }
}
