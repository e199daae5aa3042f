/*
 * Supplies ListenLoginStateUseCase to Dagger over a SingleStateRepository. The factory is built by
 * the constructor or create() and keeps only the provider. Each get() resolves that provider and
 * calls newInstance, so every call builds a new use case.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier recorded here marks the SingleStateRepository dependency as the
 * qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenLoginStateUseCase_Factory implements Factory<ListenLoginStateUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  public ListenLoginStateUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  // Any exception from the provider leaves get() before a use case is constructed.
  @Override
  public ListenLoginStateUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  // Same effect as the constructor; it exists as a static entry point and resolves nothing.
  public static ListenLoginStateUseCase_Factory create(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    return new ListenLoginStateUseCase_Factory(singleStateRepositoryProvider);
  }

  public static ListenLoginStateUseCase newInstance(
      SingleStateRepository singleStateRepository) {
    return new ListenLoginStateUseCase(singleStateRepository);
  }
}
