/*
 * Dagger factory that builds GetFirebaseRemoteConfigLogUseCase around a
 * FirebaseRemoteConfigRepository. The repository provider is stored unresolved and read once per
 * get. Each call therefore returns a new use case, possibly over a shared repository if that
 * provider is scoped.
 */
package com.naver.series.my.setting.developer.usecase;

import com.naver.series.common.config.FirebaseRemoteConfigRepository;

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
public final class GetFirebaseRemoteConfigLogUseCase_Factory implements Factory<GetFirebaseRemoteConfigLogUseCase> {
  private final Provider<FirebaseRemoteConfigRepository> repositoryProvider;

  public GetFirebaseRemoteConfigLogUseCase_Factory(
      Provider<FirebaseRemoteConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFirebaseRemoteConfigLogUseCase get() {
    // Resolves the repository at call time, so a provider failure surfaces here rather than when
    // the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static GetFirebaseRemoteConfigLogUseCase_Factory create(
      Provider<FirebaseRemoteConfigRepository> repositoryProvider) {
    return new GetFirebaseRemoteConfigLogUseCase_Factory(repositoryProvider);
  }

  public static GetFirebaseRemoteConfigLogUseCase newInstance(
      FirebaseRemoteConfigRepository repository) {
    return new GetFirebaseRemoteConfigLogUseCase(repository);
  }
}
