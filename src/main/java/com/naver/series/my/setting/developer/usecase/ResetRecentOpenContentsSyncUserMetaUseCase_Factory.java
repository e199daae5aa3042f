/*
 * Wires ResetRecentOpenContentsSyncUserMetaUseCase to a UserMetaRepository for Dagger. create
 * stores the repository provider, then get fetches a repository from it and forwards it to
 * newInstance for construction. No state other than that provider is kept, so one factory can
 * serve any number of get calls.
 */
package com.naver.series.my.setting.developer.usecase;

import com.naver.series.data.repository.user.UserMetaRepository;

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
public final class ResetRecentOpenContentsSyncUserMetaUseCase_Factory implements Factory<ResetRecentOpenContentsSyncUserMetaUseCase> {
  private final Provider<UserMetaRepository> repositoryProvider;

  public ResetRecentOpenContentsSyncUserMetaUseCase_Factory(
      Provider<UserMetaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetRecentOpenContentsSyncUserMetaUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResetRecentOpenContentsSyncUserMetaUseCase_Factory create(
      Provider<UserMetaRepository> repositoryProvider) {
    return new ResetRecentOpenContentsSyncUserMetaUseCase_Factory(repositoryProvider);
  }

  // Static and free of providers, so other code can build the use case from a plain repository
  // object.
  public static ResetRecentOpenContentsSyncUserMetaUseCase newInstance(
      UserMetaRepository repository) {
    return new ResetRecentOpenContentsSyncUserMetaUseCase(repository);
  }
}
