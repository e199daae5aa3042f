/*
 * Creates AirsLogMemoryClearUseCase for Dagger by handing it the in-memory repository taken from
 * one provider.
 */
package com.naver.series.airs.memory.usecase;

import com.naver.series.airs.memory.AirsLogMemoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get builds a fresh use case, although the repository it receives
 * may be shared if the provider keeps returning one instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirsLogMemoryClearUseCase_Factory implements Factory<AirsLogMemoryClearUseCase> {
  private final Provider<AirsLogMemoryRepository> repositoryProvider;

  public AirsLogMemoryClearUseCase_Factory(
      Provider<AirsLogMemoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AirsLogMemoryClearUseCase get() {
    // The repository is resolved at call time, not when the factory is built, so create never
    // touches it.
    return newInstance(repositoryProvider.get());
  }

  public static AirsLogMemoryClearUseCase_Factory create(
      Provider<AirsLogMemoryRepository> repositoryProvider) {
    return new AirsLogMemoryClearUseCase_Factory(repositoryProvider);
  }

  public static AirsLogMemoryClearUseCase newInstance(AirsLogMemoryRepository repository) {
    return new AirsLogMemoryClearUseCase(repository);
  }
}
