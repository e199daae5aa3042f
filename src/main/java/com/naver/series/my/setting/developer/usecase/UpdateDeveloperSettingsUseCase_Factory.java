/*
 * Yields UpdateDeveloperSettingsUseCase instances over a DeveloperSettingsRepository, the same
 * repository type that GetDeveloperSettingsUseCase_Factory feeds to its use case. get resolves the
 * repository provider and passes the result to newInstance, and the factory itself holds only that
 * provider.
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
public final class UpdateDeveloperSettingsUseCase_Factory implements Factory<UpdateDeveloperSettingsUseCase> {
  private final Provider<DeveloperSettingsRepository> repositoryProvider;

  public UpdateDeveloperSettingsUseCase_Factory(
      Provider<DeveloperSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDeveloperSettingsUseCase get() {
    // The provider is consulted here rather than in the constructor, so an exception from
    // supplying the repository surfaces when the use case is requested.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateDeveloperSettingsUseCase_Factory create(
      Provider<DeveloperSettingsRepository> repositoryProvider) {
    return new UpdateDeveloperSettingsUseCase_Factory(repositoryProvider);
  }

  public static UpdateDeveloperSettingsUseCase newInstance(DeveloperSettingsRepository repository) {
    return new UpdateDeveloperSettingsUseCase(repository);
  }
}
