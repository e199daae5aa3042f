/*
 * Supplies GetFreeBoxComponentsUseCase objects for dependency injection, resolving a
 * FreeBoxTabContentsRepository from a provider per request and passing it to the use case
 * constructor.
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
public final class GetFreeBoxComponentsUseCase_Factory implements Factory<GetFreeBoxComponentsUseCase> {
  private final Provider<FreeBoxTabContentsRepository> freeBoxTabContentsRepositoryProvider;

  public GetFreeBoxComponentsUseCase_Factory(
      Provider<FreeBoxTabContentsRepository> freeBoxTabContentsRepositoryProvider) {
    this.freeBoxTabContentsRepositoryProvider = freeBoxTabContentsRepositoryProvider;
  }

  @Override
  public GetFreeBoxComponentsUseCase get() {
    // Each call re-resolves the provider and constructs a new use case; nothing is retained
    // between calls.
    return newInstance(freeBoxTabContentsRepositoryProvider.get());
  }

  public static GetFreeBoxComponentsUseCase newInstance(
      FreeBoxTabContentsRepository freeBoxTabContentsRepository) {
    // Direct construction path for callers that already hold the repository.
    return new GetFreeBoxComponentsUseCase(freeBoxTabContentsRepository);
  }
}
