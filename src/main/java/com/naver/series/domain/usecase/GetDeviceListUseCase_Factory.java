/*
 * Builds GetDeviceListUseCase objects for Dagger from a provider of the same device management
 * repository type that the delete-device factory uses. Each get() call asks the provider for a
 * repository and passes it to newInstance.
 */
package com.naver.series.domain.usecase;

import com.naver.series.data.device.OldDeviceManagementRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDeviceListUseCase_Factory implements Factory<GetDeviceListUseCase> {
  private final Provider<OldDeviceManagementRepositoryImpl> oldDeviceManagementRepositoryProvider;

  public GetDeviceListUseCase_Factory(
      Provider<OldDeviceManagementRepositoryImpl> oldDeviceManagementRepositoryProvider) {
    this.oldDeviceManagementRepositoryProvider = oldDeviceManagementRepositoryProvider;
  }

  @Override
  public GetDeviceListUseCase get() {
    // Each call returns a new use case, so two get() calls give two objects even when the provider
    // returns the same repository.
    return newInstance(oldDeviceManagementRepositoryProvider.get());
  }

  public static GetDeviceListUseCase newInstance(
      OldDeviceManagementRepositoryImpl oldDeviceManagementRepository) {
    return new GetDeviceListUseCase(oldDeviceManagementRepository);
  }
}
