/*
 * Supplies GetMarketInfoUseCase to Dagger. Unlike the other use-case factories in this package, it
 * depends on DeviceInfoRepository. get takes that repository from the provider and passes it to
 * newInstance, which calls the constructor, building a new instance on each call.
 */
package com.naver.series.cookie.usecase;

import com.naver.series.common.device.DeviceInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMarketInfoUseCase_Factory implements Factory<GetMarketInfoUseCase> {
  /**
   * Typed as DeviceInfoRepository from the common device package, not a cookie repository.
   */
  private final Provider<DeviceInfoRepository> repositoryProvider;

  public GetMarketInfoUseCase_Factory(Provider<DeviceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMarketInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMarketInfoUseCase_Factory create(
      Provider<DeviceInfoRepository> repositoryProvider) {
    return new GetMarketInfoUseCase_Factory(repositoryProvider);
  }

  public static GetMarketInfoUseCase newInstance(DeviceInfoRepository repository) {
    return new GetMarketInfoUseCase(repository);
  }
}
