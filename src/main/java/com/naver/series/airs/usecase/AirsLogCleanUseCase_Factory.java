/*
 * Creates AirsLogCleanUseCase for Dagger by passing the repository resolved from one provider to
 * the use case's constructor.
 */
package com.naver.series.airs.usecase;

import com.naver.series.airs.AirsLogRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: every call to get constructs a new use case around whatever repository the provider
 * returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirsLogCleanUseCase_Factory implements Factory<AirsLogCleanUseCase> {
  private final Provider<AirsLogRepository> repositoryProvider;

  public AirsLogCleanUseCase_Factory(Provider<AirsLogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AirsLogCleanUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AirsLogCleanUseCase_Factory create(
      Provider<AirsLogRepository> repositoryProvider) {
    return new AirsLogCleanUseCase_Factory(repositoryProvider);
  }

  /**
   * Static constructor shortcut that takes a ready repository and skips provider lookup.
   */
  public static AirsLogCleanUseCase newInstance(AirsLogRepository repository) {
    return new AirsLogCleanUseCase(repository);
  }
}
