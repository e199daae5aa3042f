/*
 * Supplies GetVolumeFreeUseCase to Dagger through the Factory interface, building each instance
 * from a ViewerStarterRepository fetched from the provider.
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
public final class GetVolumeFreeUseCase_Factory implements Factory<GetVolumeFreeUseCase> {
  private final Provider<ViewerStarterRepository> repositoryProvider;

  public GetVolumeFreeUseCase_Factory(Provider<ViewerStarterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVolumeFreeUseCase get() {
    // The provider is asked on every call, so the use case receives whatever repository the
    // binding's scope gives at that time.
    return newInstance(repositoryProvider.get());
  }

  public static GetVolumeFreeUseCase_Factory create(
      Provider<ViewerStarterRepository> repositoryProvider) {
    return new GetVolumeFreeUseCase_Factory(repositoryProvider);
  }

  // Calls the constructor directly with an existing repository; get uses it after the provider
  // lookup.
  public static GetVolumeFreeUseCase newInstance(ViewerStarterRepository repository) {
    return new GetVolumeFreeUseCase(repository);
  }
}
