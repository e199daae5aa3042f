/*
 * Supplies GetContentsPurchasingUseCase to Dagger as a Factory. Each get asks the provider for a
 * ViewerStarterRepository and builds the use case from it through newInstance.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.viewer.starter.ViewerStarterRepository;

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
    "rawtypes"
})
public final class GetContentsPurchasingUseCase_Factory implements Factory<GetContentsPurchasingUseCase> {
  private final Provider<ViewerStarterRepository> repositoryProvider;

  public GetContentsPurchasingUseCase_Factory(
      Provider<ViewerStarterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContentsPurchasingUseCase get() {
    // No instance is kept here: every call constructs a new use case, and whether the repository
    // is shared depends on that binding's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetContentsPurchasingUseCase_Factory create(
      Provider<ViewerStarterRepository> repositoryProvider) {
    return new GetContentsPurchasingUseCase_Factory(repositoryProvider);
  }

  public static GetContentsPurchasingUseCase newInstance(ViewerStarterRepository repository) {
    return new GetContentsPurchasingUseCase(repository);
  }
}
