/*
 * Produces GetDeveloperSettingsUseCase instances backed by a DeveloperSettingsRepository. get
 * resolves the repository through the stored provider and delegates to newInstance, while create
 * is a static shortcut for the constructor. Because the repository is not requested until get
 * runs, this factory can be built before any repository has been made.
 */
package com.naver.series.my.setting.developer.usecase;

import com.naver.series.my.setting.developer.repository.DeveloperSettingsRepository;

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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDeveloperSettingsUseCase_Factory implements Factory<GetDeveloperSettingsUseCase> {
  private final Provider<DeveloperSettingsRepository> repositoryProvider;

  public GetDeveloperSettingsUseCase_Factory(
      Provider<DeveloperSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDeveloperSettingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDeveloperSettingsUseCase_Factory create(
      Provider<DeveloperSettingsRepository> repositoryProvider) {
    return new GetDeveloperSettingsUseCase_Factory(repositoryProvider);
  }

  // Takes an already-resolved repository, so callers that hold one can build the use case without
  // a factory or provider.
  public static GetDeveloperSettingsUseCase newInstance(DeveloperSettingsRepository repository) {
    return new GetDeveloperSettingsUseCase(repository);
  }
}
