/*
 * Makes GetIsDarkModeUseCase objects from a ScreenStyleRepository provider. The provider is
 * captured at construction, and each get() resolves it and passes the repository to newInstance.
 */
package com.naver.series.domain.usecase;

import com.naver.series.data.repository.theme.ScreenStyleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class GetIsDarkModeUseCase_Factory implements Factory<GetIsDarkModeUseCase> {
  private final Provider<ScreenStyleRepository> screenStyleRepositoryProvider;

  public GetIsDarkModeUseCase_Factory(
      Provider<ScreenStyleRepository> screenStyleRepositoryProvider) {
    // Only the provider reference is kept. Resolution is deferred to get().
    this.screenStyleRepositoryProvider = screenStyleRepositoryProvider;
  }

  @Override
  public GetIsDarkModeUseCase get() {
    // Constructs a new use case on every call, using the repository the provider returns at that
    // time.
    return newInstance(screenStyleRepositoryProvider.get());
  }

  public static GetIsDarkModeUseCase_Factory create(
      Provider<ScreenStyleRepository> screenStyleRepositoryProvider) {
    return new GetIsDarkModeUseCase_Factory(screenStyleRepositoryProvider);
  }

  // Builds the use case straight from a repository instance, bypassing the provider.
  public static GetIsDarkModeUseCase newInstance(ScreenStyleRepository screenStyleRepository) {
    return new GetIsDarkModeUseCase(screenStyleRepository);
  }
}
