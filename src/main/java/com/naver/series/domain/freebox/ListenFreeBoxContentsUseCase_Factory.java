/*
 * Creates ListenFreeBoxContentsUseCase objects for dependency injection around a
 * FreeBoxTabContentsRepository resolved from a stored provider at request time.
 */
package com.naver.series.domain.freebox;

import com.naver.series.domain.repository.freebox.FreeBoxTabContentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenFreeBoxContentsUseCase_Factory implements Factory<ListenFreeBoxContentsUseCase> {
  private final Provider<FreeBoxTabContentsRepository> freeBoxTabContentsRepositoryProvider;

  // Only the provider is captured, and the repository is not requested until get() runs.
  public ListenFreeBoxContentsUseCase_Factory(
      Provider<FreeBoxTabContentsRepository> freeBoxTabContentsRepositoryProvider) {
    this.freeBoxTabContentsRepositoryProvider = freeBoxTabContentsRepositoryProvider;
  }

  @Override
  public ListenFreeBoxContentsUseCase get() {
    // Each call resolves the provider again and builds a separate use case, with nothing cached
    // here.
    return newInstance(freeBoxTabContentsRepositoryProvider.get());
  }

  public static ListenFreeBoxContentsUseCase newInstance(
      FreeBoxTabContentsRepository freeBoxTabContentsRepository) {
    // Shared by get() and by any caller that already holds a repository.
    return new ListenFreeBoxContentsUseCase(freeBoxTabContentsRepository);
  }
}
