/*
 * Creates AirsLogMemoryEnqueueUseCase for Dagger, wiring it to the in-memory repository supplied
 * by one provider.
 */
package com.naver.series.airs.memory.usecase;

import com.naver.series.airs.memory.AirsLogMemoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no recorded scope, each get produces a new use case, and any sharing of the repository
 * depends on the provider that backs repositoryProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirsLogMemoryEnqueueUseCase_Factory implements Factory<AirsLogMemoryEnqueueUseCase> {
  private final Provider<AirsLogMemoryRepository> repositoryProvider;

  public AirsLogMemoryEnqueueUseCase_Factory(
      Provider<AirsLogMemoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AirsLogMemoryEnqueueUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AirsLogMemoryEnqueueUseCase_Factory create(
      Provider<AirsLogMemoryRepository> repositoryProvider) {
    return new AirsLogMemoryEnqueueUseCase_Factory(repositoryProvider);
  }

  /**
   * Static entry point that lets callers build the use case directly from an existing repository
   * without going through a provider.
   */
  public static AirsLogMemoryEnqueueUseCase newInstance(AirsLogMemoryRepository repository) {
    return new AirsLogMemoryEnqueueUseCase(repository);
  }
}
