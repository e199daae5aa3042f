/*
 * Dagger factory for GetEnvironmentInfoUseCase with a single dependency, an
 * EnvironmentInfoRepositoryImpl. get() resolves it from the provider and passes it to newInstance,
 * which calls the use case's constructor.
 */
package com.naver.series.my.setting.developer.usecase;

import com.naver.series.data.developersetting.EnvironmentInfoRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEnvironmentInfoUseCase_Factory implements Factory<GetEnvironmentInfoUseCase> {
  private Provider<EnvironmentInfoRepositoryImpl> environmentInfoRepositoryImplProvider;

  /**
   * Public here, so the factory can be built either directly or through create(), which only
   * forwards to this constructor.
   */
  public GetEnvironmentInfoUseCase_Factory(
      Provider<EnvironmentInfoRepositoryImpl> environmentInfoRepositoryImplProvider) {
    this.environmentInfoRepositoryImplProvider = environmentInfoRepositoryImplProvider;
  }

  public static GetEnvironmentInfoUseCase_Factory create(
      Provider<EnvironmentInfoRepositoryImpl> environmentInfoRepositoryImplProvider) {
    return new GetEnvironmentInfoUseCase_Factory(environmentInfoRepositoryImplProvider);
  }

  @Override
  public GetEnvironmentInfoUseCase get() {
    // Each call creates a new use case. The repository instance is whatever the provider returns
    // at that moment.
    return newInstance(environmentInfoRepositoryImplProvider.get());
  }

  public static GetEnvironmentInfoUseCase newInstance(
      EnvironmentInfoRepositoryImpl environmentInfoRepositoryImpl) {
    return new GetEnvironmentInfoUseCase(environmentInfoRepositoryImpl);
  }
}
